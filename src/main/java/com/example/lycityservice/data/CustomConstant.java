/*
 * Holds public static data shared across the app: integer codes, the exit interval, the home
 * module titles, and the names and icon resources of each module's items, kept as parallel arrays,
 * plus the lists used as theme filter options. The arrays are not final, so any caller can change
 * them, and the change is seen app-wide. FunctionsData reads the item arrays by index, so each
 * name array and its image array must stay the same length.
 */
package com.example.lycityservice.data;

import com.example.lycityservice.R;

/**
 * 文件描述：常量类
 */

public class CustomConstant {
    /**
     * These three codes are plain integers; nothing in this class checks them or gives them
     * meaning.
     */
    public  static  final int CORRECT_BACK_CODE = 100;
    public  static  final int CORRECT_CODE = 0;
    public  static  final int CORRECT_SECOND_CODE = 1;
    //退出应用的间隔时间
    public  static  final int QUIT_INTERVAL = 2000;
    //首页模块标题内容
    public static String[] titleMain = {"政务服务","","便民服务","生育服务","教育信息","创业服务","生活服务"};
    /**
     * This array holds 8 icons while titleMain holds 7 titles, so an index is only valid in both
     * arrays up to 6.
     */
    public static int[] titleMainImage = {R.mipmap.item_title_1, R.mipmap.item_title_3, R.mipmap.item_title_5, R.mipmap.item_title_2,
            R.mipmap.item_title_3, R.mipmap.item_title_4, R.mipmap.item_title_5, R.mipmap.item_title_3};

    public  static  final String USERINFO = "userInfo";

    //政务服务模块-内容信息
    public static String[] titleMainItem1 = {"政务大厅", "城市信用", "营商环境", "惠民一卡通", "社会保障", "教育科研", "经济发展", "食品药品", "城市民生", "绿色城市", "教育医疗", "全部"};
    /**
     * The names and icons have 12 entries each; the last one, "全部", uses the shared common_all
     * icon that titleMainImageItem2 also uses.
     */
    public static int[] titleMainImageItem1 = {R.mipmap.affairs_1, R.mipmap.affairs_2, R.mipmap.affairs_3, R.mipmap.affairs_4, R.mipmap.affairs_5, R.mipmap.affairs_6, R.mipmap.affairs_7, R.mipmap.affairs_8, R.mipmap.affairs_9, R.mipmap.affairs_10, R.mipmap.affairs_11,R.mipmap.common_all};

    //便民服务模块-内容信息
    public static String[] titleMainItem2 = {"城市导航", "生活缴费", "邮政快递", "飞机票", "火车票", "公交出行", "天气查询", "全部"};
    public static int[] titleMainImageItem2 = {R.mipmap.service_1, R.mipmap.service_2, R.mipmap.service_3, R.mipmap.service_12, R.mipmap.service_13, R.mipmap.service_5, R.mipmap.service_6,R.mipmap.common_all};

    //生育服务-内容信息
    public static String[] titleMainItem3 = {"结婚登记", "生孩", "接种育苗"};
    /**
     * FunctionsData reads this array with the same index j it uses for titleMainItem3, so both
     * arrays must keep 3 entries; a shorter image array would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] titleMainImageItem3 = {R.mipmap.birth_1, R.mipmap.birth_2, R.mipmap.birth_3};
    //教育信息-内容信息
    public static String[] titleMainItem4 = {"学区查询", "入学", "升学", "成绩查询"};
    public static int[] titleMainImageItem4 = {R.mipmap.education_1, R.mipmap.education_2, R.mipmap.education_3, R.mipmap.education_4};
    //创业服务-内容信息
    public static String[] titleMainItem5 = {"开饭店", "开超市", "开药店", "开旅店"};
    public static int[] titleMainImageItem5 = {R.mipmap.entrepreneurship_1, R.mipmap.entrepreneurship_2, R.mipmap.entrepreneurship_3, R.mipmap.entrepreneurship_4};
    //生活服务-内容信息
    public static String[] titleMainItem6 = {"家政服务", "餐饮娱乐", "设备维修", "主题服务"};
    public static int[] titleMainImageItem6 = {R.mipmap.life_1, R.mipmap.life_2, R.mipmap.life_3, R.mipmap.life_4};
    //首页-展开页面的分类内容政务服务
    public static  String[] titleMainItem7 = {"12345", "政务大厅", "城市信用", "营商环境", "惠民一卡通", "社会保障", "教育科研", "经济发展", "食品药品", "城市民生", "绿色城市", "教育医疗"};
    /**
     * Paired by index with titleMainItem7: both have 12 entries, and entry 0 ("12345") uses
     * affairs_0. The other entries keep the same names and icons as titleMainItem1 with "全部"
     * dropped.
     */
    public static int[] titleMainImageItem7 = {R.mipmap.affairs_0, R.mipmap.affairs_1, R.mipmap.affairs_2, R.mipmap.affairs_3, R.mipmap.affairs_4, R.mipmap.affairs_5, R.mipmap.affairs_6, R.mipmap.affairs_7, R.mipmap.affairs_8, R.mipmap.affairs_9, R.mipmap.affairs_10, R.mipmap.affairs_11};
    //首页-展开页面的分类内容便民服务
    public static  String[] titleMainItem8 = {"医保查询", "公积金", "社保查询", "挂号预约", "城市导航", "生活缴费", "邮政快递", "法律援助", "公交出行", "天气查询", "政府通讯录", "飞机票", "火车票"};
    /**
     * Paired by index with titleMainItem8: both have 13 entries. FunctionsData walks this pair for
     * the "便民服务" section.
     */
    public static int[] titleMainImageItem8 = {R.mipmap.service_8, R.mipmap.service_9, R.mipmap.service_10, R.mipmap.service_11, R.mipmap.service_1, R.mipmap.service_2, R.mipmap.service_3, R.mipmap.service_4, R.mipmap.service_5, R.mipmap.service_6, R.mipmap.service_7, R.mipmap.service_12, R.mipmap.service_13};
    //主题分类查询
    public static String[] ThemeData = {"生育收养","户籍办理","教育科研","住房保障","就业创业","职业资格","证件办理","社会保障","医疗卫生",
            "处境入境","民族宗教","设立变更","规划建设","社会救助","抵押质押","知识产权","文化体育","离职退休","审核登记","交通旅游","司法公正",
            "科技创新","人力资源","国土资源","质量监督","食品药品","经济发展","财务税务","外事侨务","其他"};
    //主题分类-服务对象
    public static String[] ObjectData = {"儿童","青少年","毕业生","职业人才","残疾人","农民","老年人","港澳侨胞","外国人","其他"};
    //主题分类-办事周期
    public static String[] CycleData = {"入学","工作","购房","结婚","生育","创业","迁居","退休","其他"};
    //主题分类-服务部门
    public static String[] DepartData = {"发改委", "教育局", "科技局", "工信局", "民委", "民政局", "财政局", "人社局", "国土局", "环保局", "住建局",
            "交通局", "规划局", "水务局", "农委", "商务局", "广电局", "卫计委", "审计局", "林业局", "工商局", "质监局", "体育局", "安监局",
            "食药监", "旅游发展委", "法制办", "人防办", "公安局", "司法局", "食安委", "外事办", "粮食局", "卫生局", "文化局", "畜牧管理局", "监察局"};
    //主题分类-办事类别
    public static String[] TypeData = {"行政许可", "行政征收", "行政给付", "行政确认", "行政奖励", "行政裁决", "其他"};
    /**
     * FunctionsData matches these strings exactly against its switch labels. Here it is "教育服务",
     * while titleMain says "教育信息", so renaming an entry in only one of the two places leaves that
     * section with just a header and no items.
     */
    public static String[] FunctionsLeft = {"政务服务","便民服务","生育服务","教育服务","创业服务","生活服务"};
}
