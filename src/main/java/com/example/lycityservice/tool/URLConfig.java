/*
 * Holds the addresses the app contacts, as constants. Backend endpoints append paths to DOMAIN,
 * which takes the backend.domain system property when it is set and a fixed default otherwise.
 * Because these are static finals, the property must be set before this class first loads. The
 * other constants are complete external page addresses used as they are.
 */
package com.example.lycityservice.tool;

public class URLConfig {
    /**正式环境*/
    public static final String DOMAIN = System.getProperty("backend.domain", "http://203.0.113.3:8080");
    public static final String GATEWAY_URL = "http://gateway.example";
    public static final String EXPRESS_URL = "https://m.kuaidi100.com/app/?coname=hao123";
    public static final String WEATHER_URL = "http://tianqi.2345.com/plugin/widget/index.htm?s=1&" +
            "z=2&t=1&v=1&d=5&bd=0&k=&f=&ltf=009944&htf=cc0000&q=1&e=0&a=1&c=54511&w=140&h=428&align=center";

    /**
     * 服务线管
     */
    public static final String HEAD_LINE = DOMAIN + "/FH_YDT/app/columnList";//头条
    /**
     * HEAD_LINE, SERVICE_MAIN and GOVERNMENT_HALL resolve to the same path. Changing one leaves
     * the others unchanged.
     */
    public static final String SERVICE_MAIN = DOMAIN + "/FH_YDT/app/columnList";//打开app首页

    /**
     * 新闻管理
     */
    public static final String MORE_LIST = DOMAIN + "/FH_YDT/app/newsList.do";//新闻列表
    /**
     * 用户登录
     */
    public static final String LOGIN = DOMAIN + "/FH_YDT/app/login";//登录
    /**
     * 政务服务
     */
    public static final String GOVERNMENT_HALL = DOMAIN + "/FH_YDT/app/columnList";//政务主页

    public static final String BUS_INQUIRY_URL ="http://wap.buscity.cn/f;jsessionid=SESSION_ID_PLACEHOLDER";
    public static final String PLANE_TICKET_URL ="https://m.ctrip.com/html5/flight/swift/index?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F";
    public static final String TRAIN_TICKET_URL ="https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=55488abe";



}
