/*
 * Imports an uploaded Excel sheet of Taobao coupon rows into JlTaobaoCoupon records. The request
 * thread reads every row, calls taobaoCouponService.batchDelete() and then hands the rows to a
 * background thread before answering. That thread parses each row's coupon amount, fetches a
 * password and image list through TaobaoCouponUtil, maps the category through getCouponType, and
 * writes the records in batches of 500. If the sheet yields no rows, nothing is deleted and an
 * error result is returned.
 */
package com.zenbeto.mtop.conroller.base;

import com.zenbeto.base.service.TaobaoCouponService;
import com.zenbeto.base.util.TaobaoCouponUtil;
import com.zenbeto.cmn.domain.JlTaobaoCoupon;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.phoenix.utils.DateHelper;
import com.zenbeto.phoenix.utils.ImportExcelUtil;
import com.taobao.api.ApiException;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class TaobaoCouponController {

	@Resource
	private TaobaoCouponService taobaoCouponService;

	/**
	 * 淘宝优惠券Excel导入接口，清空旧数据后在后台线程中写入
	 *
	 * @param file 上传的Excel文件
	 */
	@PostMapping("/import/taobaoCoupon")
	public MtopResult img(@RequestParam("file") MultipartFile file, HttpServletRequest request) throws Exception {
		InputStream in = null;
		List<List<Object>> rowList = null;
		in = file.getInputStream();
		rowList = new ImportExcelUtil().getBankListByExcel(in, file.getOriginalFilename());
		// Both size and rowList are captured by the anonymous Runnable, which can only use final
		// or effectively final locals; rowList is assigned twice, so it is copied into
		// finalRowList.
		final int size = rowList.size();
		if (size > 0) {
			// This runs on the request thread and finishes before the worker thread exists, so it
			// always precedes every batchInsert made by the worker.
			taobaoCouponService.batchDelete();
			final List<List<Object>> finalRowList = rowList;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					List<JlTaobaoCoupon> insertList = new ArrayList<JlTaobaoCoupon>();
					// Each row is handled in its own try, so a bad cell, a missing column or an
					// unparsable number drops only that row and the loop continues.
					for (int i = 0; i < size; i++) {
						try {
						List<Object> rowData = finalRowList.get(i);
						String goodsId = String.valueOf(rowData.get(0));
						// Column 17 holds the coupon text. With "5元无条件券", the last four characters
						// equal "无条件券", so the amount is the text before the first "元": 5. With
						// "满99元减10元", the last four characters are "减10元", so the text after "减"
						// is "10元"; dropping its last character gives 10. Text shorter than four
						// characters throws and the row is skipped.
						String couponContent = String.valueOf(rowData.get(17));
						String price = couponContent.substring(couponContent.length() - 4);
						int couponPrice = 0;
						if (price.equals("无条件券")) {
							couponPrice = Integer.valueOf(couponContent.substring(0, couponContent.indexOf("元")));
						} else {
							price = couponContent.substring(couponContent.indexOf("减") + 1);
							couponPrice = Integer.valueOf(price.substring(0, price.length() - 1));
						}
						String goodsName = String.valueOf(rowData.get(1));
						String couponPromotionLink = String.valueOf(rowData.get(21));
						String goodsImg = String.valueOf(rowData.get(2));

						String taobaoPassword = null;
						// A failed image lookup leaves "[]", and a null result is also turned into
						// "[]", so the stored image list is never null.
						String goodsSmallImg = "[]";
						try {
							//淘口令
							taobaoPassword = TaobaoCouponUtil.getTaoPassword(goodsName,couponPromotionLink,goodsImg);
							//商品图片
							goodsSmallImg = TaobaoCouponUtil.getGoodsImg(goodsId, 2L);
							if (null==goodsSmallImg){
								goodsSmallImg = "[]";
							}
						} catch (ApiException e) {
							e.printStackTrace();
						}

						if (null!=taobaoPassword){
							String goodsClass = getCouponType(String.valueOf(rowData.get(4)));
							// The final price is the list price minus the whole-yuan coupon
							// amount. For example, 29.90 minus 10 gives 19.90, which is kept. A
							// coupon worth as much as the price or more gives zero or less, and
							// the row is not stored.
							BigDecimal goodsPrice = new BigDecimal(String.valueOf(rowData.get(6)));
							BigDecimal couponEndPrice = goodsPrice.subtract(new BigDecimal(couponPrice));
							Date couponTimeStart = DateHelper.parseDate(String.valueOf(rowData.get(18)),"yyyy-MM-dd");
							Date couponTimeEnd = DateHelper.parseDate(String.valueOf(rowData.get(19)),"yyyy-MM-dd");
							if (couponEndPrice.compareTo(BigDecimal.ZERO) > 0) {
								JlTaobaoCoupon newTaobaoCoupon = new JlTaobaoCoupon();
								newTaobaoCoupon.setGoodsId(goodsId);
								newTaobaoCoupon.setGoodsName(goodsName);
								newTaobaoCoupon.setGoodsImg(goodsImg);
								newTaobaoCoupon.setGoodsSmallImg(goodsSmallImg);
								newTaobaoCoupon.setGoodsDetailsAddress(String.valueOf(rowData.get(3)));
								newTaobaoCoupon.setGoodsClass(goodsClass);
								newTaobaoCoupon.setTbkLink(String.valueOf(rowData.get(5)));
								newTaobaoCoupon.setGoodsPrice(goodsPrice);
								// Columns 7, 15 and 16 must hold plain integers; a value such as
								// "12.0" makes Integer.valueOf throw, and the row is skipped.
								newTaobaoCoupon.setGoodsMonthlySales(Integer.valueOf(String.valueOf(rowData.get(7))));
								newTaobaoCoupon.setIncomeRatio(new BigDecimal(String.valueOf(rowData.get(8))));
								newTaobaoCoupon.setCommission(new BigDecimal(String.valueOf(rowData.get(9))));
								newTaobaoCoupon.setSellerWangwang(String.valueOf(rowData.get(10)));
								newTaobaoCoupon.setSellerId(String.valueOf(rowData.get(11)));
								newTaobaoCoupon.setShopName(String.valueOf(rowData.get(12)));
								String s = String.valueOf(rowData.get(13));
								// Maps the platform label to a code: "淘宝" becomes "1" and "天猫"
								// becomes "2". Any other text is stored unchanged.
								if ("淘宝".equals(s)){
									s = "1";
								}else if ("天猫".equals(s)){
									s = "2";
								}
								newTaobaoCoupon.setPlatform(s);
								newTaobaoCoupon.setCouponId(String.valueOf(rowData.get(14)));
								newTaobaoCoupon.setCouponTotal(Integer.valueOf(String.valueOf(rowData.get(15))));
								newTaobaoCoupon.setCouponSurplus(Integer.valueOf(String.valueOf(rowData.get(16))));
								newTaobaoCoupon.setCouponPrice(couponPrice);
								newTaobaoCoupon.setCouponEndPrice(couponEndPrice);
								newTaobaoCoupon.setCouponContent(couponContent);
								newTaobaoCoupon.setCouponTimeStart(couponTimeStart);
								newTaobaoCoupon.setCouponTimeEnd(couponTimeEnd);
								newTaobaoCoupon.setCouponLink(String.valueOf(rowData.get(20)));
								newTaobaoCoupon.setCouponPromotionLink(couponPromotionLink);
								newTaobaoCoupon.setCouponPassword(taobaoPassword);
								newTaobaoCoupon.setStatus(1);
								insertList.add(newTaobaoCoupon);

								// Flushing at exactly 500 and starting a new list keeps each
								// insert call at no more than 500 records.
								if (insertList.size() == 500) {
									taobaoCouponService.batchInsert(insertList);
									insertList = new ArrayList<>();
								}
							}
						}
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
					}
					//写入最后不足500条的剩余数据
					if (!insertList.isEmpty()) {
						taobaoCouponService.batchInsert(insertList);
					}
				}
			});
			// The success result is sent as soon as the thread starts, so the caller is not told
			// whether any row was actually inserted.
			thread.start();
			return MtopResult.success();
		} else {
			return MtopResult.of(ExceptionMsgEnum.PICTURE_SIZE_IS_LIMIT.getMsg(), ExceptionMsgEnum.PICTURE_SIZE_IS_LIMIT.getCode());
		}
	}

	public static String getCouponType(String goodsClass){
		if (StringUtils.isNotBlank(goodsClass)){
			//男装女装
			if("流行男鞋".equals(goodsClass)||"男装".equals(goodsClass)||
					"女鞋".equals(goodsClass)||"女装/女士精品".equals(goodsClass)||
					"女士内衣/男士内衣/家居服".equals(goodsClass)||"服装配件/皮带/帽子/围巾".equals(goodsClass)||
					"箱包皮具/热销女包/男包".equals(goodsClass)||"服饰配件/皮带/帽子/围巾".equals(goodsClass)){
				goodsClass = "0";
			}
			//3C配件
			if("3C数码配件".equals(goodsClass)||"MP3/MP4/IPOD/录音笔".equals(goodsClass)||
					"DIY电脑".equals(goodsClass)||"笔记本电脑".equals(goodsClass)||
					"电脑硬件/显示器/电脑周边".equals(goodsClass)||"品牌台机/品牌一体机/服务器".equals(goodsClass)||
					"平板电脑/MID".equals(goodsClass)||"闪存卡/U盘/存储/移动硬盘".equals(goodsClass)||
					"手机".equals(goodsClass)||"影音电器".equals(goodsClass)||
					"智能设备".equals(goodsClass)||"网络设备/网络相关".equals(goodsClass)||
					"MP3/MP4/iPod/录音笔".equals(goodsClass)||"数码相机/单反相机/摄像机".equals(goodsClass)){
				// Some labels appear in two spellings, such as the iPod entries here and
				// "运动鞋NEW"/"运动鞋new" below. The equals test is exact, so each spelling needs its
				// own entry.
				goodsClass = "1";
			}
			//家用电器
			if("厨房电器".equals(goodsClass)||"大家电".equals(goodsClass)||"生活电器".equals(goodsClass)){
				goodsClass = "2";
			}
			//美妆配饰
			if("彩妆/香水/美妆工具".equals(goodsClass)||"美发护发/假发".equals(goodsClass)||
					"美容美体仪器".equals(goodsClass)||"美容护肤/美体/精油".equals(goodsClass)||
					"ZIPPO/瑞士军刀/眼镜".equals(goodsClass)||"手表".equals(goodsClass)||
					"珠宝/钻石/翡翠/黄金".equals(goodsClass)||"饰品/流行首饰/时尚饰品新".equals(goodsClass)||
					"隐形眼镜/护理液".equals(goodsClass)){
				goodsClass = "3";
			}
			//母婴
			if("奶粉/辅食/营养品/零食".equals(goodsClass)||"尿片/洗护/喂哺/推车床".equals(goodsClass)||
					"童鞋/婴儿鞋/亲子鞋".equals(goodsClass)||"童装/婴儿装/亲子装".equals(goodsClass)||
					"玩具/童车/益智/积木/模型".equals(goodsClass)||"孕妇装/孕产妇用品/营养".equals(goodsClass)){
				goodsClass = "4";
			}
			//家装建材
			if("家装灯饰光源".equals(goodsClass)||"家装主材".equals(goodsClass)||
					"全屋定制".equals(goodsClass)||"商业/办公家具".equals(goodsClass)||
					"五金/工具".equals(goodsClass)||"电子元器件市场".equals(goodsClass)||
					"电子/电工".equals(goodsClass)||"包装".equals(goodsClass)||
					"办公设备/耗材/相关服务".equals(goodsClass)||"基础建材".equals(goodsClass)){
				goodsClass = "5";
			}
			//零食
			if("传统滋补营养品".equals(goodsClass)||"酒类".equals(goodsClass)||
					"咖啡/麦片/冲饮".equals(goodsClass)||"粮油米面/南北干货/调味品".equals(goodsClass)||
					"茶".equals(goodsClass)||"保健食品/膳食营养补充食品".equals(goodsClass)||
					"零食/坚果/特产".equals(goodsClass)||"水产肉类/新鲜蔬果/熟食".equals(goodsClass)){
				goodsClass = "6";
			}
			//运动户外
			if("户外/登山/野营/旅行用品".equals(goodsClass)||"运动/瑜伽/健身/球迷用品".equals(goodsClass)||
					"运动包/户外包/配件".equals(goodsClass)||"运动服/休闲服装".equals(goodsClass)||
					"摩托车/装备/配件".equals(goodsClass)||"汽车/用品/配件/改装".equals(goodsClass)||
					"运动鞋NEW".equals(goodsClass)||"自行车/骑行装备/零配件".equals(goodsClass)||
					"运动鞋new".equals(goodsClass)||"新车/二手车".equals(goodsClass)||
					"汽车用品/电子/清洗/改装".equals(goodsClass)){
				goodsClass = "7";
			}
			//教育
			if("音乐/影视/明星/音像".equals(goodsClass)||"网络游戏点卡".equals(goodsClass)||
					"手机号码/套餐/增值业务".equals(goodsClass)||"模玩/动漫/周边/cos/桌游".equals(goodsClass)||"乐器/吉他/钢琴/配件".equals(goodsClass)||
					"节庆用品/礼品".equals(goodsClass)||"教育培训".equals(goodsClass)||
					"个人定制/设计服务/DIY".equals(goodsClass)||"电子词典/电纸书/文化用品".equals(goodsClass)||
					"度假线路/签证送关/旅游服务".equals(goodsClass)||"书籍/杂志/报纸".equals(goodsClass)||
					"电玩/配件/游戏/攻略".equals(goodsClass)||"个性定制/设计服务/DIY".equals(goodsClass)||
					"移动/联通/电信充值中心".equals(goodsClass)||"文具电教/文化用品/商务用品".equals(goodsClass)){
				goodsClass = "8";
			}
			//生活服务
			if("床上用品".equals(goodsClass)||"家居饰品".equals(goodsClass)||"家庭/个人清洁工具".equals(goodsClass)||
					"居家布艺".equals(goodsClass)||"居家日用".equals(goodsClass)||"收纳整理".equals(goodsClass)||
					"洗护清洁剂/卫生巾/纸/香薰".equals(goodsClass)||"鲜花速递/花卉仿真/绿植园艺".equals(goodsClass)||
					"OTC药品/医疗器械/计生用品".equals(goodsClass)||"餐饮具".equals(goodsClass)||
					"成人用品/情趣用品".equals(goodsClass)||"宠物/宠物食品及用品".equals(goodsClass)||
					"厨房/烹饪用具".equals(goodsClass)||"个人护理/保健/按摩器材".equals(goodsClass)||
					"电动车/配件/交通工具".equals(goodsClass)||"住宅家具".equals(goodsClass)||
					"特色手工艺".equals(goodsClass)||"医疗及健康服务".equals(goodsClass)){
				goodsClass = "9";
			}
		}
		// The result is either a single digit or the original text, and the caller stores it as
		// goodsClass without further checks.
		return goodsClass;
	}

}
