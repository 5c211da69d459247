/*
 * Base controller for the mtop gateway: every endpoint runs the same `api` pipeline, and concrete
 * subclasses supply the business logic through `innerApi`. The pipeline converts the servlet
 * request into an `MtopRequest`, validates it with `MtopCheckHelper`, passes an `MtopInnerRequest`
 * to `innerApi`, and wraps the returned object in an `MtopResponse`. After a successful check it
 * also sets CORS and cookie headers. The `/export` endpoint reuses the same pipeline and streams
 * the result as an `.xls` attachment instead of returning JSON.
 */
package com.zenbeto.mtop.conroller.base;

import com.alibaba.fastjson.JSON;
import com.zenbeto.mtop.check.MtopCheckHelper;
import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.mtop.request.MtopReqHelper;
import com.zenbeto.mtop.response.MtopRespHelper;
import com.zenbeto.mtop.response.MtopResponse;
import com.zenbeto.phoenix.utils.ExportExcel;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public abstract class BaseMtopApiController {
	protected final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * `/m` and `/mtop` are interchangeable entry points and both run in mode "0".
	 */
	@RequestMapping(value = "/m", produces = "application/json;charset=UTF-8")
	public MtopResponse mapi(HttpServletRequest request, HttpServletResponse response) {

		return this.api(request, response, "0");
	}

	@RequestMapping(value = "/mtop", produces = "application/json;charset=UTF-8")
	public MtopResponse mtop(HttpServletRequest request, HttpServletResponse response) {
		return this.api(request, response, "0");
	}

	/**
	 * @param inType
	 *            0：web页面手动操作模式 1： 任务模式
	 */
	public MtopResponse api(HttpServletRequest request, HttpServletResponse response, String inType) {
		// Header logging happens before any conversion, so it runs even for requests that are
		// rejected later.
		this.testLog(request);

		// 1. request 2 mtopReq
		MtopRequest mtopRequest = MtopReqHelper.convert2MtopRequest(request);
		// In mode "0" the api `mtop.task.buyerTaskList` is answered with code "1000" and
		// success=false before validation or `innerApi` runs. Only `/task` (mode "1") can reach
		// it.
		if ("0".equals(inType)) {
			String api = mtopRequest.getApi();
			if ("mtop.task.buyerTaskList".equals(api)) {
				MtopResult result = new MtopResult();
				result.setCode("1000");
				result.setMsg("开挂好玩么？");
				result.setSuccess(false);
				return MtopRespHelper.fillResponse(mtopRequest, result);
			}
		}
		log.info(">>>mtop_request_data=" + JSON.toJSONString(mtopRequest));
		// 2. 请求校验
		MtopResult result = MtopCheckHelper.checkReuqest(mtopRequest);
		// On a failed check the check result itself is wrapped and returned, and `innerApi` is
		// never called.
		if (!result.isSuccess()) {
			log.warn(">>>check_fail,mtop_result_data=" + JSON.toJSONString(result));
			return MtopRespHelper.fillResponse(mtopRequest, result);
		}

		// 3.来到这里代表已经校验通过
		// 准备调用innerApi
		MtopInnerRequest innerRequest = MtopInnerRequest.of(mtopRequest);
		// The subclass result may be any object, and `fillResponse` turns it into the response
		// body.
		Object object = this.innerApi(innerRequest);
		MtopResponse mtopResponse = MtopRespHelper.fillResponse(mtopRequest, object);

		// 4. 记录内部业务层接口返回的结果
		if (!mtopResponse.getResult().isSuccess()) {
			log.warn(">>>fail,mtop_result_data=" + JSON.toJSONString(mtopResponse));
		} else {
			log.info(">>>succ,mtop_result_data=" + JSON.toJSONString(mtopResponse));
		}

		// 处理是否需要设置跨域
		MtopCORSApiUtil.setCORSSettingIfNeed(mtopRequest, request, response);
		// 处理是否需要设置Cookie
		MtopCookieUtil.setCookieSettingIfNeed(mtopRequest, mtopResponse, response);

		// Only this path reaches the CORS and cookie steps, so the two early returns above never
		// set those headers.
		return mtopResponse;
	}

	/**
	 * Receives only requests that passed `checkReuqest`.
	 */
	public abstract Object innerApi(MtopInnerRequest innerRequest);

	/**
	 * 测试用
	 */
	private void testLog(HttpServletRequest request) {

		// Absent headers are null and are logged as "null".
		String host = request.getHeader("Host");
		String realIP = request.getHeader("X-Real-IP");
		String forwardedFor = request.getHeader("X-Forwarded-For");
		log.info(">>>host={},realIP={},forwardedFor={}", host, realIP, forwardedFor);

	}

	/**
	 * Requires `innerApi` to return data as a Map with "fileName" (String), "headers" (String[])
	 * and "list" (List). Any other shape throws, and the exception is caught below.
	 */
	@RequestMapping(value = "/export", produces = "application/json;charset=UTF-8")
	public void export(HttpServletRequest request, HttpServletResponse response) {

		try {
			// 查询数据
			MtopResponse mtopResponse = this.api(request, response, "0");

			// mtopResponse 中的data是map数据，包含fileName、headers和list
			MtopResult mtopResult = mtopResponse.getResult();
			Map<String, Object> map = (Map<String, Object>) mtopResult.getData();
			String fileName = (String) map.get("fileName");
			// Re-reads the name's default-charset bytes as ISO8859-1 so the raw bytes survive in
			// the Content-Disposition header.
			fileName = new String(fileName.getBytes(), "ISO8859-1");
			/* 查询到title */
			String[] headers = (String[]) (String[]) map.get("headers");
			/* 查询到内容 */
			List list = (List) map.get("list");
			// 准备响应头
			HttpServletResponse newResponse = this.setResponse(response, fileName);

			// 获取输出流
			OutputStream out = newResponse.getOutputStream();
			// 准备导出工具类
			ExportExcel export = new ExportExcel();
			export.exportExcel(fileName, headers, list, out, "yyyy-MM-dd HH:mm:ss" );
			// 关闭输出流
			out.close();
		} catch (Exception e) {
			// Exceptions are only logged, so an output stream that was already partly written is
			// left as it is.
			e.printStackTrace();
			log.info(">>>exception={}", e.getMessage());
		}
	}

	@RequestMapping(value = "/task", produces = "application/json;charset=UTF-8")
	public MtopResponse taskApi(HttpServletRequest request, HttpServletResponse response) {
		// Mode "1" skips the `buyerTaskList` rejection in `api`.
		return this.api(request, response, "1");
	}

	private HttpServletResponse setResponse(HttpServletResponse response, String fileName) {
		response.setCharacterEncoding("UTF-8");
		response.setContentType("application/msexcel");
		// Removing control characters keeps CR/LF out of the header value. A null name is
		// concatenated as "null.xls".
		String headerFileName = fileName == null ? null : fileName.replaceAll("\\p{Cntrl}", "");
		response.addHeader("Content-Disposition", "attachment;filename=" + headerFileName + ".xls");

		return response;
	}

}
