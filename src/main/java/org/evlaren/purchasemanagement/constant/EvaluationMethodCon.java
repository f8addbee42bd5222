package org.evlaren.purchasemanagement.constant;

/**评标方式
 * @ClassName: EvaluationMethodCon
 */
public class EvaluationMethodCon {

        //合理低价法
        public static final short reasonableLowPrice = (short)1;
        //综合评估法
        public static final short assessment = (short)2;
}
