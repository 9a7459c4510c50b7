/*
 * Static label and icon tables for the home grid and the functions screen, kept as parallel arrays
 * in which a title and its mipmap icon share an index. FunctionsData walks FunctionsLeft and, for
 * each section name, reads one titleMainItemN array together with its titleMainImageItemN partner.
 * IDLogo.MakeUrl turns many of the same titles into content ids. All the arrays are public and
 * non-final, so a write to any of them changes what every later reader sees.
 */
package com.example.liaoyuanexcellent.data;

import com.example.liaoyuanexcellent.R;

public class CustomConstant {

    public static final String USERINFO = "userInfo";
    public static final int CORRECT_CODE=0;
    public static final int QUIT_INTERVAL=2000;
    public static final int CORRECT_SECOND_CODE=1;
    public static final int CORRECT_BACK_CODE=100;


    /**
     * 首页Title数据
     */
    public static String[] titleMain = new String[]{
            "政务服务",
            "",
            "便民服务",
            "生育服务",
            "教育信息",
            "创业服务",
            "生活服务"
    };

    public static int[] titleMainImage = new int[]{
            R.mipmap.item_title_1,
            R.mipmap.item_title_3,
            R.mipmap.item_title_5,
            R.mipmap.item_title_2,
            R.mipmap.item_title_3,
            R.mipmap.item_title_4,
            R.mipmap.item_title_5,
            R.mipmap.item_title_3

    };

    /**
     * Ends with "全部", which is paired with common_all at the same index; every other title here
     * has a case in IDLogo.MakeUrl.
     */
    public static String[] titleMainItem1 = new String[]{
            "政务大厅",
            "城市信用",
            "营商环境",
            "惠民一卡通",
            "社会保障",
            "教育科研",
            "经济发展",
            "食品药品",
            "城市民生",
            "绿色城市",
            "教育医疗",
            "全部"
    };

    public static int[] titleMainImageItem1 = new int[]{
            R.mipmap.affairs_1,
            R.mipmap.affairs_2,
            R.mipmap.affairs_3,
            R.mipmap.affairs_4,
            R.mipmap.affairs_5,
            R.mipmap.affairs_6,
            R.mipmap.affairs_7,
            R.mipmap.affairs_8,
            R.mipmap.affairs_9,
            R.mipmap.affairs_10,
            R.mipmap.affairs_11,
            R.mipmap.common_all
    };

    /**
     * Ends with "全部"/common_all like titleMainItem1; none of these titles has a case in
     * IDLogo.MakeUrl, so each one maps to an empty id there.
     */
    public static String[] titleMainItem2 = new String[]{
            "城市导航",
            "生活缴费",
            "邮政快递",
            "飞机票",
            "火车票",
            "公交出行",
            "天气查询",
            "全部"
    };

    public static int[] titleMainImageItem2 = new int[]{
            R.mipmap.service_1,
            R.mipmap.service_2,
            R.mipmap.service_3,
            R.mipmap.service_12,
            R.mipmap.service_13,
            R.mipmap.service_5,
            R.mipmap.service_6,
            R.mipmap.common_all
    };




    /**
     * Read by FunctionsData for the 生育服务 section; each of the 3 titles has a case in
     * IDLogo.MakeUrl.
     */
    public static String[] titleMainItem3 = new String[]{
            "结婚登记",
            "生孩",
            "接种育苗"
    };

    /**
     * FunctionsData indexes this with j up to titleMainItem3.length, so it must hold at least as
     * many ids as that array, in the same order; the same rule binds every titleMainImageItemN to
     * its titleMainItemN.
     */
    public static int[] titleMainImageItem3 = new int[]{
            R.mipmap.birth_1,
            R.mipmap.birth_2,
            R.mipmap.birth_3,
    };

    /**
     * Read for the 教育服务 section of FunctionsData; titleMain names this group 教育信息, and only the
     * 教育服务 spelling matches the switch there.
     */
    public static String[] titleMainItem4 = new String[]{
            "学区查询",
            "入学",
            "升学",
            "成绩查询"
    };

    public static int[] titleMainImageItem4 = new int[]{
            R.mipmap.education_1,
            R.mipmap.education_2,
            R.mipmap.education_3,
            R.mipmap.education_4
    };

    /**
     * Read for the 创业服务 section; all four titles resolve in IDLogo.MakeUrl.
     */
    public static String[] titleMainItem5 = new String[]{
            "开饭店",
            "开超市",
            "开药店",
            "开旅店"
    };

    public static int[] titleMainImageItem5 = new int[]{
            R.mipmap.entrepreneurship_1,
            R.mipmap.entrepreneurship_2,
            R.mipmap.entrepreneurship_3,
            R.mipmap.entrepreneurship_4
    };

    /**
     * Read for the 生活服务 section; none of these titles has a case in IDLogo.MakeUrl, so each one
     * gives an empty id.
     */
    public static String[] titleMainItem6 = new String[]{
            "家政服务",
            "餐饮娱乐",
            "设备维修",
            "主题服务"
    };

    public static int[] titleMainImageItem6 = new int[]{
            R.mipmap.life_1,
            R.mipmap.life_2,
            R.mipmap.life_3,
            R.mipmap.life_4
    };

    /**
     * Government section list for FunctionsData: titleMainItem1 without "全部" and with "12345"
     * added at the front, which has no MakeUrl case. The icons shift by one place, so affairs_0
     * pairs with "12345" and affairs_1 still pairs with 政务大厅, as it does in titleMainItem1.
     */
    public static String[] titleMainItem7 = new String[]{
            "12345",
            "政务大厅",
            "城市信用",
            "营商环境",
            "惠民一卡通",
            "社会保障",
            "教育科研",
            "经济发展",
            "食品药品",
            "城市民生",
            "绿色城市",
            "教育医疗"
    };

    public static  int[] titleMainImageItem7 = new int[]{
            R.mipmap.affairs_0,
            R.mipmap.affairs_1,
            R.mipmap.affairs_2,
            R.mipmap.affairs_3,
            R.mipmap.affairs_4,
            R.mipmap.affairs_5,
            R.mipmap.affairs_6,
            R.mipmap.affairs_7,
            R.mipmap.affairs_8,
            R.mipmap.affairs_9,
            R.mipmap.affairs_10,
            R.mipmap.affairs_11,
    };
    /**
     * Convenience section list for FunctionsData, 13 titles paired by index with
     * titleMainImageItem8. It reorders the titleMainItem2 services, for example 飞机票 moves to index
     * 11 and still pairs with service_12, adds further services and has no "全部" entry.
     */
    public static String[] titleMainItem8 = new String[]{
            "医保查询",
            "公积金",
            "社保查询",
            "挂号预约",
            "城市导航",
            "生活缴费",
            "邮政快递",
            "法律援助",
            "公交出行",
            "天气查询",
            "政府通讯录",
            "飞机票",
            "火车票"
    };

    public static int[] titleMainImageItem8 = new int[]{
            R.mipmap.service_8,
            R.mipmap.service_9,
            R.mipmap.service_10,
            R.mipmap.service_11,
            R.mipmap.service_1,
            R.mipmap.service_2,
            R.mipmap.service_3,
            R.mipmap.service_4,
            R.mipmap.service_5,
            R.mipmap.service_6,
            R.mipmap.service_7,
            R.mipmap.service_12,
            R.mipmap.service_13
    };

    /**
     * Plain label lists with no icon arrays; FunctionsData reads none of them.
     */
    public static String[] ThemeData = new String[]{
            "生育收养","户籍办理","教育科研","住房保障","就业创业","职业资格","证件办理","社会保障",
            "医疗卫生","处境入境","民族宗教","设立变更","规划建设","社会救助","抵押质押","知识产权",
            "文化体育","离职退休","审核登记","交通旅游","司法公正","科技创新","人力资源","国土资源",
            "质量监督","食品药品","经济发展","财务税务","外事侨务","其他"};

    public static String[] ObjectData = new String[]{
            "儿童","青少年","毕业生","职业人才","残疾人","农民","老年人","港澳侨胞","外国人","其他"};
    public static String[] CycleData = new String[]{
            "入学","工作","购房","结婚","生育","创业","迁居","退休","其他"};
    public static String[] DepartData = new String[]{
            "发改委", "教育局", "科技局", "工信局", "民委", "民政局", "财政局", "人社局", "国土局", "环保局",
            "住建局", "交通局", "规划局", "水务局", "农委", "商务局", "广电局", "卫计委", "审计局", "林业局",
            "工商局", "质监局", "体育局", "安监局", "食药监", "旅游发展委", "法制办", "人防办", "公安局", "司法局",
            "食安委", "外事办", "粮食局", "卫生局", "文化局", "畜牧管理局", "监察局"};
    public static String[] TypeData = new String[]{
            "行政许可", "行政征收", "行政给付", "行政确认", "行政奖励", "行政裁决", "其他"};
    /**
     * Section names that drive FunctionsData: each string is matched by a case label there, so
     * renaming one leaves that section with a header and no items.
     */
    public static String[] FunctionsLeft = new String[]{
            "政务服务","便民服务","生育服务","教育服务","创业服务","生活服务"};
}
