/*
 * Defines three incentive kinds as constants, and getNameByKey maps keys 1 to 7 to Chinese
 * incentive labels.
 */
package org.evlaren.salemangement.constant;

/**
 * @Description: 激励类型
 */
public class InspireRewardTypeCon {

    /**
     *置业顾问激励
     */
    public static final short saler = 1;

    /**
     *营销管理团队激励
     */
    public static final short saleMangeGroup = 2;

    /**
     *金牌销售激励
     */
    public static final short bestSaler = 3;

    public static String getNameByKey(short key) {
        String name = null;
        switch (key) {
            case saler:
                name = "置业顾问激励";
                break;
            case saleMangeGroup:
                name = "营销管理团队激励";
                break;
            case bestSaler:
                name = "金牌销售激励";
                break;
             // Keys 4 to 7 have labels but no named constants, so callers reach these labels only
             // by passing the raw numbers.
             case 4:
                name = "开单奖励";
                break;
            case 5:
                name = "现杀奖励";
                break;
            case 6:
                name = "目标达成奖励";
                break;
            case 7:
                name = "金牌策划奖励";
                break;
            // Keys outside 1 to 7 return an empty string.
            default:
                name = "";
                break;
        }
        return name;
    }
}
