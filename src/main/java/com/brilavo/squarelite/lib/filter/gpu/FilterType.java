package com.brilavo.squarelite.lib.filter.gpu;

/**
 * The Filter types that can be applied to images
 * 可应用于图像的筛选器类型
 */

public enum FilterType {

    //Default	-	no filter
    //默认 - 不用滤镜
    NOFILTER,

    //Color adjustments
    //颜色调整
    TEST, 			//测试
    /**
     * Ordinals follow declaration order: NOFILTER is 0, TEST 1, AMARO 2. Inserting or reordering
     * shifts every later ordinal, which matters to anything that stores ordinals or indexes
     * values(). Appending at the end keeps existing ordinals.
     */
    AMARO, //鲜果橙
    MAYFAIR, //迈菲尔德
    RISE, //贝伦斯坦
    HUDSON, //赫得逊
    VALENCIA, //瓦伦西亚
    SIERRA, //塞拉利昂
    TOASTER, //烤面包机
    BRANNAN, //布兰南
    WALDEN, //瓦尔登
    HEFE, //黑菲
    NASHVILLE, //纳什维尔
    KELVIN, //凯尔文
    /**
     * Identifiers cannot start with a digit, so the year-named filters carry a Y prefix.
     */
    Y1970,         //1970
    Y1975,         //1975
    Y1977,         //1977
    Y1980,         //1980
    WILLOW,        //威洛
    INKWELL,       //墨水
    /**
     * This name is mixed case, unlike its neighbours. valueOf() matches exactly, so "BWRETRO"
     * would throw.
     */
    BWRetro,       //复古BW
    EARLYBIRD,     //早起鸟
    SUTRO,         //SUTRO
    LOFI,          //阿派乐
    XPRO2,         //X_PRO_II

    ASHBY,

    BROOKLYN,
    CHARMES, //查尔梅斯
    CLARENDON, //公爵
    DOGPATCH, //多格帕奇
    GINGHAM, //阿甘
    GINZA, //银座
    HELENA, //海伦娜
    MAVEN, //梅文
    MOON, //月亮
    SKYLINE, //天空线
    STINSON, //斯廷逊
    VESPER, //韦斯珀


    ABAO, //阿宝
    RIXI, //日系
    ABAO2, //阿宝2

    DAT_ZIRAN, //自然
    /**
     * DAT_LANDIAOPATH and DAT_LANDIAO share the same display comment; only the constant name tells
     * them apart.
     */
    DAT_LANDIAOPATH, //蓝调
    DAT_LANDIAO, //蓝调
    DAT_XIAOZHEN, //小镇
    DAT_LOMOPATH, //LOMO
    DAT_LOMO, //Lomo
    DAT_HEIBAI, //黑白
    DAT_WEIMEI, //唯美
    DAT_SHENLAN, //深蓝
    DAT_QINGXIN, //清新
    DAT_FENNEN, //粉嫩
    DAT_QIUSE, //秋色
    DAT_HUIYI, //怀旧
    DAT_BANBO, //办播
    DAT_BETTERSKIN,
    DAT_DEEPWHITE, //深白
    DAT_HDR, //HDR
    DAT_JDHDR, //JDHDR
    DAT_NATURALWHITE, //自然白
    DAT_SKINSMOOTH, //皮肤光滑
    DAT_SUNNY, //晴天
    DAT_SWEETY, //甜蜜


    OLD_T7AM, //T7AM
    OLD_Y1974, //Y1974
    OLD_ABSINTH, //阿布辛
    OLD_BUENOS_AIRES, //布宜诺斯艾利斯
    OLD_DENIM, //斜纹布
    OLD_ROYAL_BLUE, //皇家蓝
    OLD_SMOKY, //烟熏
    OLD_TOASTER, //面包机

    OLD_BK1, //基因1
    OLD_BK2, //基因2
    OLD_BK3, //基因3
    OLD_BK4, //基因4
    OLD_BK5, //基因5
    OLD_BK6, //基因6
    OLD_BK7, //基因7
    OLD_BK8, //基因8
    OLD_SKETCH, //画稿
    OLD_CLASSICSKETCH, //经典画稿
    OLD_COLORSKETCH, //彩色画稿
    OLD_KRAFT, //工艺
    OLD_OLDPHOTO, //旧照片
    OLD_OLDMOVIE, //旧电影
    OLD_Y1974_SHOT, //Y1974拍摄
    OLD_ABSINTH_SHOT, //苦艾拍摄
    OLD_BUENOS_AIRES_SHOT, //布宜诺斯艾拍摄
    OLD_DENIM_SHOT, //斜纹布镜头
    /**
     * OLD_DENIM_SHOT and OLD_DENIM2_SHOT likewise share a display comment.
     */
    OLD_DENIM2_SHOT, //斜纹布镜头
    OLD_ROYAL_BLUE_SHOT, //皇家蓝色镜头
    OLD_SMOKY_SHOT, //烟熏镜头
    OLD_TOASTER_SHOT, //烤面包机镜头

    VSCO1,			//叙述
    VSCO2,			//冬至
    VSCO3,			//年轻的
    VSCO4,			//夏季
    VSCO5,			//特伦特
    VSCO6,			//扣
    VSCO7,			//暑假
    VSCO8,			//日出
    VSCO9,			//日落
    VSCO10,			//特别的
    VSCO11,			//基
    VSCO12,			//冲洗
    VSCO13,			//基座
    VSCO14,			//纯粹的
    VSCO15,			//统一
    VSCO16,			//润滑
    VSCO17,			//水晶
    VSCO18,			//开花


    /**
     * 通用效果滤镜
     */
    //Basic
    //基本
    CONTRAST, 		//对比度
    SHARPEN,  		//锐化
    GAMMA 	, 		//伽玛
    BRIGHTNESS, 		//亮度
    SATURATION,		//饱和
    EXPOSURE,		//曝光
    WHITE_BALANCE,	//白平衡
    OPACITY ,		//不透明度
    GRAYSCALE, 		//灰度
    SEPIA, 			//棕色
    //Effect
    //效果
    SOBEL_EDGE_DETECTION,		//边缘侦测
    THREE_X_THREE_CONVOLUTION,	//3x3 卷积（卷积又名褶积）
    EMBOSS ,					// 浮雕
    POSTERIZE, 					// 色调分离
    INVERT 	, 					// 反色
    PIXELATION, 				// 像素化
    //Blend/	Chroma
    HIGHLIGHT_SHADOW ,  //高光阴影
    MONOCHROME , 				//单色
    RGB , 						//RGB
    HUE,						//色度
    //Blend
    BLEND_COLOR_BURN			,
    BLEND_COLOR_DODGE		,
    BLEND_DARKEN		,
    BLEND_DIFFERENCE	,
    BLEND_DISSOLVE		,
    BLEND_EXCLUSION		,
    BLEND_SOURCE_OVER	,
    BLEND_HARD_LIGHT	,
    BLEND_LIGHTEN		,
    BLEND_ADD			,
    BLEND_DIVIDE		,
    BLEND_MULTIPLY		,
    BLEND_OVERLAY		,
    BLEND_SCREEN		,
    BLEND_COLOR			,
    BLEND_HUE			,
    BLEND_SATURATION	, //饱和度
    BLEND_LUMINOSITY	, //光照
    BLEND_LINEAR_BURN	,
    BLEND_SOFT_LIGHT	,
    BLEND_SUBTRACT		,
    BLEND_CHROMA_KEY	,
    BLEND_NORMAL		,
    //Group
    VIGNETTE , 					//暗角
    VIGNETTE_CONTRAST 			,
    VIGNETTE_BRIGHTNESS 		,
    VIGNETTE_COLORINVERT 		,
    VIGNETTE_EXPOSURE 			,
    VIGNETTE_GAMMA 				,
    VIGNETTE_GSBLUR				,
    VIGNETTE_GRAYSCALE 			,
    VIGNETTE_HUE 				,
    VIGNETTE_MAPSELFBLEND 		,
    VIGNETTE_SHARPNESS 			,
    VIGNETTE_TONECURVEMAP 		,
    //groups
    SOFTLIGHT,
    GSBLUR, 					// 高斯模糊
    //Mix
    LOOKUP_AMATORKA ,
    MAPSELFBLEND,
    MAPBLEND ,
    TONE_CURVE ,
    TONE_CURVE_MAP,
    COM_FILTER_GROUP,//普通


    /**
     * 配置滤镜	lomo滤镜包
     */
    SCENE_MS,		//旧摄影
    SCENE_SN,		//日落诺尔
    SCENE_NG,		//黑与白
    SCENE_RL,		//反光
    SCENE_SGD,		//梦幻
    SCENE_FJ,		//胶卷

    /**
     * 配置滤镜	lemo滤镜包
     */
    LEMO_JD,		//经典
    LEMO_PR,		//粉红
    LEMO_PY,		//琥珀
    LEMO_PB,		//浓烈蓝
    LEMO_PO,		//洋红
    LEMO_JDR,		//酒店红
    LEMO_JDY,		//木瓜黄
    LEMO_JDB,		//迪奥蓝
    LEMO_PB2,		//蓝
    /**
     * 配置滤镜	胶片滤镜包
     */
    FILM_A4,		//华欣
    FILM_A5,		//我才不
    FILM_A6,		//我无法忘怀的夏天
    FILM_ADEN,		//恶魔的爱
    FILM_B1,		//挪威
    FILM_B5,		//两分一秒
    FILM_CREMA,		//鼓石
    FILM_HB1,		//我隔壁的凶哥
    FILM_LUDWIG,	//鹿莫悠
    FILM_M5,		//分手囧事
    FILM_SLUMBER,	//我要跳得赛过孔雀
    FILM_T1,		//塞纳河畔
    FILM_X1,		//我要搞笑
    /**
     * 场景模式	最佳条件
     */
    SCENE_W_FIREWORK,	//焰火
    SCENE_W_NIGHT,		//夜晚
    SCENE_W_SUNSET,		//日落
    SCENE_W_BACKLIT,	//背光
    SCENE_W_DARKEN,		//黑暗
    SCENE_W_BRIGHTEN,	//亮化
    SCENE_W_HIGHSAT,	//高饱和
    SCENE_W_LOWSAT,		//低饱和
    /**
     * 场景模式	最佳条件	
     */
    SCENE_F_BACKLIT,	//背光
    SCENE_F_CLOUDY,		//多云
    SCENE_F_DARKEN,		//黑暗
    SCENE_F_FLASH,		//闪光
    SCENE_F_FLUORESCENT,//荧光
    SCENE_F_FOOD,		//食物
    SCENE_F_LANDSCAPE,	//风景
    /**
     * SCENE_W_NIGHT and SCENE_F_NIGHT, like the two SUNSET and two BACKLIT entries, differ only by
     * the W or F prefix.
     */
    SCENE_F_NIGHT,		//夜晚
    SCENE_F_PORTRAIT,	//人像
    SCENE_F_SANDSNOW,	//砂雪
    SCENE_F_SHADE,		//阴影
    SCENE_F_SUNSET,		//日落
    SCENE_F_THEATRE,	//剧院
    /**
     * 场景模式	物体
     */
    SCENE_WN_FENGJING,	//风景
    SCENE_WN_SHIWU,		//食物
    SCENE_WN_YANHUO,	//烟火

    /**
     * Names such as XX1, AA1, YZ1 and AF1 carry their display text only in the trailing comment.
     */
    XX1, //似曾呼应
    XX2, //十分向往
    XX3, //卓越出众
    XX4, //皎洁明月
    XX5, //沉静微光
    XX6, //温情正轻
    XX7, //散景绵长
    XX8, //韩舞妖娆
    XX9, //心满意足

    AA1, //微风细语
    AA2, //星灿轻泻
    AA3, //尖儿溢彩
    AA4, //迷人冷傲
    AA5, //微醉牛奶
    AA6, //潇洒恰悠
    AA7, //清荧飞逝
    AA8, //落模暗皈
    AA9, //闲适适意

    C360_ZISEMIQING,//紫色梦

    YZ1,//夏日恋歌
    YZ2,//紫分心痕
    YZ3,//软糯黑
    YZ4,//皎洁月光
    YZ5,//清风岁月
    YZ6,//逢乌陌上
    YZ7,//湖畔织情
    YZ8,//无心插花
    YZ9,//梦游仙境

    C1, //海与天

    MIX_FHJY, //风花雪月

    AF1, //时尚套餐
    AF2, //日系套餐
    AF3, //港韩套餐
    AF4, //复古 II套餐
    AF5, //小清新套餐
    AF6, //冷色调套餐
    AF7, //暖色调套餐
    AF8, //雅致A套餐
    AF9, //雅致C套餐
    AF10, //雅致B套餐
    AF11, //炫酷

}
