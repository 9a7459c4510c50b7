/*
 * Maps a service item's display title to a fixed identifier string for that service. The constants
 * are grouped by home module, and MakeUrl is the single lookup: it switches on the exact Chinese
 * title used in CustomConstant and returns the matching constant. Titles without a case, such as
 * "全部", "12345" or every 便民服务 item, come back as an empty string, so callers need to check for
 * that before using the result.
 */
package com.example.lycityservice.data;

public class IDLogo {
    //政务服务id
    public static final  String GOVERNMENT_ID = "7b7f797805054486b60d35ee8dd18bf1";
    public static final  String HEADLINE_ID = "d1700459cea342899cdab4e2de56b1d8";
    public static final  String HONOR_ID = "1cb83e11202342d5867575555ef7c59c";
    public static final  String BUSINESS_ID ="49613c4b2dce4305bf8c7d1935d191b1";
    public static final  String CARD_ID ="a65f840fea594718b07d2549594ec656";
    public static final  String ENSURE_ID = "8c83b80221af4697af12b51d95186f9e";
    public static final  String EDUCATION_ID = "5c4299b1b07f4357b3d1a80967b84cde";
    public static final  String ECONOMICS_ID = "d27fa4d471e54dbd8edaa46b3644dc06";
    public static final  String FOOD_ID = "d122a85b1ef147c897c0fe0d03c58fcf";
    public static final  String LIVELIHOOD_ID = "1ff9722727ee47d0a991a8228dd39f43";
    public static final  String GREEN_ID = "f25d76ff132943c3824067f93e82eb11";
    public static final  String MEDICAL_ID = "0d47bb97265c47e988bd8345281086ef";
    //生育服务
    public static final  String MARRY_ID = "c5f2098139bd42539761084aba26a5ea";
    public static final  String BIRTH_ID = "45ebd8d6f9564e28ad990ee71643e0c1";
    public static final  String SEEDLING_ID = "e82547ef2ca14a22857b457f866531b7";
    //创业服务
    public static final  String RESTAURANT_ID = "9bf41a3a644e412d80259187d329ca24";
    public static final  String SHOPPING_ID = "4f47e468204a4207b0764c8599ca09a9";
    public static final  String PHARMACY_ID = "c8385fcd6b3f4ecbbb98db4031b96c9c";
    public static final  String HOTEL_ID = "09f624a135ad4541a53e11b19fad79a9";
    //生活服务
    public static final  String SERVICE_ID = "8173adbaed6148c99543495d7a023ce4";
    //教育信息
    public static final  String SCHOOL_ID = "186434b453c34648ba4b22fe6fab4360";
    public static final  String ENTRANCE_ID = "be58fa656d2446519ff6f766ca18e072";
    public static final  String HIGHTER_ID = "01d719091d034770b5885f46ef2ebd63";
    public static final  String QUERY_ID = "5b45022ea2714b158b63941564876962";


    /**
     * The return value is the identifier constant itself, with nothing added to it. Matching is
     * exact and case-sensitive; for example, "城市信用" returns HONOR_ID and "开药店" returns
     * PHARMACY_ID.
     */
    public static String MakeUrl(String title){
        // Starting from an empty string means an unmatched title yields "" rather than null.
        String url = "";
        // A switch on a null String throws NullPointerException, so title must not be null.
        switch (title){
            //政务服务
            case "政务大厅":
                url = IDLogo.GOVERNMENT_ID;
                break;
            case "城市信用":
                url = IDLogo.HONOR_ID;
                break;
            case "营商环境":
                url = IDLogo.BUSINESS_ID;
                break;
            case "惠民一卡通":
                url = IDLogo.CARD_ID;
                break;
            case "社会保障":
                url = IDLogo.ENSURE_ID;
                break;
            // The same title, "教育科研", also appears in CustomConstant.ThemeData, so a theme name
            // passed here resolves to this id as well.
            case "教育科研":
                url = IDLogo.EDUCATION_ID;
                break;
            case "经济发展":
                url = IDLogo.ECONOMICS_ID;
                break;
            case "食品药品":
                url = IDLogo.FOOD_ID;
                break;
            case "城市民生":
                url = IDLogo.LIVELIHOOD_ID;
                break;
            case "绿色城市":
                url = IDLogo.GREEN_ID;
                break;
            case "教育医疗":
                url = IDLogo.MEDICAL_ID;
                break;
            //生育服务
            case "结婚登记":
                url = IDLogo.MARRY_ID;
                break;
            case "生孩":
                url = IDLogo.BIRTH_ID;
                break;
            case "接种育苗":
                url = IDLogo.SEEDLING_ID;
                break;
            //创业服务
            case "开饭店":
                url = IDLogo.RESTAURANT_ID;
                break;
            case "开超市":
                url = IDLogo.SHOPPING_ID;
                break;
            case "开药店":
                url = IDLogo.PHARMACY_ID;
                break;
            case "开旅店":
                url = IDLogo.HOTEL_ID;
                break;
            //教育服务
            case "学区查询":
                url = IDLogo.SCHOOL_ID;
                break;
            // "入学" also appears in CustomConstant.CycleData, so passing that string here returns
            // ENTRANCE_ID too.
            case "入学":
                url = IDLogo.ENTRANCE_ID;
                break;
            case "升学":
                url = IDLogo.HIGHTER_ID;
                break;
            case "成绩查询":
                url = IDLogo.QUERY_ID;
                break;
        }
        // Every matched case breaks before this point, so each title maps to at most one constant.
        return url;
    }
}
