/*
 * Updates one advertisement picture entry: its picture, link, link method and sort position. The
 * operator id, adId, pic, urlMethod and sort must be non-empty, while url may be missing. The sort
 * text is turned into an int and passed with the other ad fields to the advertising space service,
 * whose result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.AdvertisingSpaceManagementService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("advertiPictureModificationApiService")
public class AdvertiPictureModificationApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AdvertiPictureModificationApiService.class);
    @Resource
    private AdvertisingSpaceManagementService advertisingSpaceManagementService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String id = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String adId = param.get("adId");
        String pic = param.get("pic");
        String url = param.get("url");
        String urlMethod = param.get("urlMethod");
        String sort = param.get("sort");
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(adId) || StringUtils.isEmpty(pic) ||
                StringUtils.isEmpty(urlMethod) || StringUtils.isEmpty(sort)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("id={},adId={},pic={},url={},urlMethod={},sort={}",id,adId,pic,url,urlMethod,sort);
        // Integer.valueOf accepts only an optional sign and decimal digits. So "3" gives 3 and
        // "-1" gives -1, while "3a", " 3" or a value beyond the int range throws
        // NumberFormatException. That returns a PARAM_IS_ERROR result instead of reaching the
        // service.
        int sortStr = 0;
        try{
            sortStr = Integer.valueOf(sort);
        }catch (NumberFormatException e){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_ERROR.getMsg(),ExceptionMsgEnum.PARAM_IS_ERROR.getCode());
        }
        return advertisingSpaceManagementService.updateByModification(adId,pic,url,urlMethod,sortStr);
    }
}
