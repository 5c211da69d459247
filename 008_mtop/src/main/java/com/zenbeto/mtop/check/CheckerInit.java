/*
 * Collects the injected checker beans into static lists once Spring has built this bean, and
 * publishes them through checkerLists, which MtopCheckHelper walks in order when it validates a
 * request.
 */
package com.zenbeto.mtop.check;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 检查器初始化
 *
 */
@Service
public class CheckerInit {
    /**
     * The order of the inner lists is the order of checking: the empty-parameter list is added
     * before the signature list, so a missing field is reported before a bad signature.
     */
    public static final List<List<Checker>> checkerLists = Lists.newArrayList();

    private static final List<Checker> normalCheckerList = Lists.newArrayList();
    private static final List<Checker> signCheckerList = Lists.newArrayList();
    private static final List<Checker> otherCheckerList = Lists.newArrayList();

    @Resource
    private Checker paramEmptyChecker;
    @Resource
    private Checker paramSignChecker;
    @Resource
    private Checker timestampChecker;

    @PostConstruct
    public void init() {
        initNormalCheckerList();
        initSignCheckerList();
        initOtherCheckerList();

        checkerLists.add(normalCheckerList);
        checkerLists.add(signCheckerList);
    }

    public void initNormalCheckerList() {
        normalCheckerList.add(paramEmptyChecker);
    }

    private void initSignCheckerList() {
        signCheckerList.add(paramSignChecker);
    }

    public void initOtherCheckerList() {
        otherCheckerList.add(timestampChecker);
    }
}
