package org.evlaren.purchasemanagement.constant;

/**评标类型
 * @ClassName: EvaluationTypeCon
 */
public class EvaluationTypeCon {


        //线上评审
        public static final short online = (short)1;
        //线下评审
        public static final short offline = (short)2;
}
