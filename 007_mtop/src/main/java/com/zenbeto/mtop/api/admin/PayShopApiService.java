/*
 * Registers a shop through a payment call. It builds a JlShop from the request's shop details plus
 * the token's agent id. It then hands the shop, the token's user id and the payment password to
 * ShopService.payShop. Every data field except subCategory must be non-empty, along with the user
 * and agent ids, or the handler returns PARAM_IS_NULL. The payShop result is returned unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.cmn.domain.JlShop;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.ShopService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("payShopApiService")
public class PayShopApiService implements ApiService {

  @Resource
  private ShopService shopService;

  @Override
  public MtopResult api(MtopInnerRequest request) throws ParseException {
    String userId = request.getUserAuthToken().getId();
    String agentId = request.getUserAuthToken().getAgentId();
    Map<String, String> param = request.getDataStore();
    String platform = param.get("platform");// 店铺平台
    String shopName = param.get("shopName");// 店铺名称
    String shopUrl = param.get("shopUrl");// 店铺地址
    // 店铺类目
    String category = param.get("category");
    // 店铺子类目
    String subCategory = param.get("subCategory");
    // 省
    String province = param.get("province");

    String city = param.get("city");// 市
    String area = param.get("area");// 区域

    String addr = param.get("addr");// 详细地址
    // 店铺照片
    String shopPhoto = param.get("shopPhoto");

    // 买保的支付密码
    String payPwd = param.get("payPwd");
    // These twelve checks cover all inputs except subCategory, so a request missing only the
    // subcategory still proceeds.
    if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(platform) || StringUtils.isEmpty(shopName)
        || StringUtils.isEmpty(shopUrl) || StringUtils.isEmpty(category) || StringUtils.isEmpty(province)
        || StringUtils.isEmpty(city) || StringUtils.isEmpty(area) || StringUtils.isEmpty(addr)
        || StringUtils.isEmpty(shopPhoto) || StringUtils.isEmpty(payPwd) || StringUtils.isEmpty(agentId)) {
      return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }
    JlShop shop = new JlShop();
    shop.setPlatform(platform);
    shop.setShopName(shopName);
    shop.setShopUrl(shopUrl);
    shop.setCategory(category);
    // subCategory may be null or empty here, since it is the only shop field set without
    // validation.
    shop.setSubCategory(subCategory);
    shop.setProvince(province);
    shop.setCity(city);
    shop.setArea(area);
    shop.setAddr(addr);
    shop.setShopPhoto(shopPhoto);
    // The agent id comes from the token, not from the client's data store.
    shop.setAgentId(agentId);
    return shopService.payShop(userId, payPwd, shop);
  }

}
