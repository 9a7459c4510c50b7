package com.example.liaoyuanexcellent.tool;

/**
 * @describe 网络请求URL地址配置
 */
public class URLConfig {

    // 服务器域名
    public static final String DOMAIN = System.getProperty("backend.domain", "http://203.0.113.10:8080");

    // 政务网关接口地址
    public static final String GATEWAY_URL = "http://gateway.example";

    // 首页服务列表接口地址
    public static final String SERVICE_MAIN = DOMAIN + "/FH_YDT/app/columnList";

    // 政务网页面接口地址
    public static final String GOVERNMENT_HALL = DOMAIN + "/FH_YDT/app/columnList";

    // 域名接口地址
    public static final String DOMAIN_NAME = DOMAIN + "/FH_YDT/app/";

    // 头条接口地址
    public static final String HEAD_LINE = DOMAIN_NAME + "columnList";

    // 取更多资讯内容
    public static final String MORE_LIST = DOMAIN_NAME + "newsList.do";

    // 火车票接口
    public static final String TRAIN_TICKET_URL = "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=55488abe";

    // 机票接口
    public static final String PLANE_TICKET_URL = "https://m.ctrip.com/html5/flight/swift/index?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F";

    // 公交查询
    public static final String BUS_INQUIRY_URL = "http://wap.buscity.cn/f;jsessionid=1CEFA2D2A15334509661C7C5C34337F0";

    // 天气接口
    public static final String WEATHER_URL = "http://tianqi.2345.com/plugin/widget/index.htm?s=1" +
            "&z=2" +
            "&t=1" +
            "&v=1" +
            "&d=5" +
            "&bd=0" +
            "&k=&f=&ltf=009944" +
            "&htf=cc0000" +
            "&q=1" +
            "&e=0" +
            "&a=1" +
            "&c=54511" +
            "&w=140" +
            "&h=428" +
            "&align=center";

    // 快递接口
    public static final String EXPRESS_URL = "https://m.kuaidi100.com/app/?coname=hao123";
}
