package org.evlaren.budgetmanagement.help;

import java.util.List;
import org.evlaren.common.util.BizHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.CompanyVO;

// Builds the JSON column definitions for the budget grid, deciding per month,
// half-year and quarter which columns are hidden or editable.
public class BudgetHelper extends BizHelper {

    /**
     * Returns the column list for the budget grid as a JSON array string. budPeriodP, read from
     * the company's budget settings, chooses how budgetPeriod is read: as a half-year (2), a
     * quarter (3) or a month (4), while 1 opens every period. monthValue, halfYearValue and
     * quarterValue choose which granularities appear at all. actualValue, balanceValue and
     * oldbudValue show the actual, balance, and original-budget-plus-compare columns of every
     * shown period. BfpException can only come from getBudSetInfo.
     */
    public String getColumn( CompanyVO company,
                             int budgetPeriod, boolean monthValue, boolean halfYearValue, boolean quarterValue,
                             boolean actualValue, boolean balanceValue, boolean oldbudValue) throws BfpException {

        // A budget settings list shorter than nine entries makes get(8) throw
        // IndexOutOfBoundsException. A null there fails the unboxing to int with
        // NullPointerException, and a non-Integer value fails the cast with ClassCastException.
        List budSetVo = this.getBudSetInfo(company);
        // index 8 of the budget settings holds the configured budget period type
        int budPeriodP = (Integer)budSetVo.get(8);

        boolean isEdit = false;

        // Each fragment stored in these arrays starts with a comma, because it is spliced directly
        // after "align":"right" inside a column object. An empty string adds nothing. Index i is
        // the period number minus one: months 0 to 11, half-years 0 to 1 and quarters 0 to 3.
        String[] editor = new String[12];
        String[] monthActualvisible = new String[12];
        String[] monthBalancevisible = new String[12];
        String[] monthOldbudvisible = new String[12];
        String[] halfYearActualvisible = new String[2];
        String[] halfYearBalancevisible = new String[2];
        String[] halfYearOldbudvisible = new String[2];
        String[] quarterActualvisible = new String[4];
        String[] quarterBalancevisible = new String[4];
        String[] quarterOldbudvisible = new String[4];

        String[] monthBudVisible = new String[12];
        String[] halfYearBudVisible = new String[2];
        String[] quarterBudVisible = new String[4];
        String[] monthAdjustvisible = new String[12];
        String[] halfYearAdjustvisible = new String[2];
        String[] quarterAdjustvisible = new String[4];

        StringBuffer thisBudgetColumn = new StringBuffer("");
        StringBuffer thisBudgetActualColumn = new StringBuffer("");
        if(monthValue){
            for(int i=0; i<12; i++){
                // budgetPeriod 0 is tested before budPeriodP, so it hides the adjust columns under
                // every period type. If budPeriodP is outside 1 to 4 and budgetPeriod is nonzero,
                // no branch below assigns editor[i] or monthAdjustvisible[i]. Those entries then
                // stay null and are concatenated as the text null.
                if(budgetPeriod ==0){
                    editor[i] = "";
                    monthAdjustvisible[i] = ",\"hidden\":true";
                }else if(budPeriodP==1){
                    if( isEdit )
                        editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                    else
                        editor[i] = "";
                    // Under budPeriodP 1, every month is open for any nonzero budgetPeriod. The
                    // half-year and quarter loops below follow the same rule.
                    monthAdjustvisible[i]=",\"hidden\":false";
                }else if(budPeriodP==2) {
                    if(budgetPeriod ==1 ) {
                        if( isEdit )
                            editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                        else
                            editor[i] = "";
                        monthAdjustvisible[i]=",\"hidden\":false";
                    }else if(budgetPeriod ==2 ) {
                        // Under budPeriodP 2, budgetPeriod is a half-year. A value of 1 opens all
                        // months and 2 opens only months 7 to 12. Any other nonzero value falls to
                        // the branch below and hides every month.
                        if((i+1) > 6) {
                            if( isEdit )
                                editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                            else
                                editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":false";
                        }else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"hidden\":true";
                        }
                    }else {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"hidden\":true";
                    }
                }else if(budPeriodP==3) {
                    if(budgetPeriod ==1 ) {
                        if( isEdit )
                            editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                        else
                            editor[i] = "";
                        monthAdjustvisible[i]=",\"hidden\":false";
                    }else if(budgetPeriod ==2 ) {
                        // Under budPeriodP 3, budgetPeriod is a quarter, and months open from that
                        // quarter's first month on. A value of 1 opens all months, 2 opens from
                        // month 4, 3 from month 7 and 4 from month 10. Any other nonzero value
                        // hides every month's adjust columns.
                        if((i+1) > 3) {
                            if( isEdit )
                                editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                            else
                                editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":false";
                        }else {
                            editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":true";
                        }
                    }else if(budgetPeriod ==3 ) {
                        if((i+1) > 6) {
                            if( isEdit )
                                editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                            else
                                editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":false";
                        }else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"hidden\":true";
                        }
                    }else if(budgetPeriod ==4 ) {
                        if((i+1) > 9) {
                            if( isEdit )
                                editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                            else
                                editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":false";
                        }else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"hidden\":true";
                        }
                    }else {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"hidden\":true";
                    }
                }else if(budPeriodP==4) {
                    // Under budPeriodP 4, budgetPeriod is a month number. Earlier months are
                    // hidden and locked, while that month and later stay open. With budgetPeriod
                    // 5, months 1 to 4 are hidden and months 5 to 12 are shown.
                    if((i+1) < budgetPeriod) {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"hidden\":true";
                    }else {
                        if( isEdit )
                            editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                        else
                            editor[i] = "";
                        monthAdjustvisible[i]=",\"hidden\":false";
                    }
                }
                // The actual, balance and original-budget flags apply the same way to every month,
                // independent of the period type and budgetPeriod.
                if(actualValue )
                    monthActualvisible[i] = ",\"hidden\":false";
                else
                    monthActualvisible[i] = ",\"hidden\":true";
                if(balanceValue )
                    monthBalancevisible[i] = ",\"hidden\":false";
                else
                    monthBalancevisible[i] = ",\"hidden\":true";
                if(oldbudValue )
                    monthOldbudvisible[i] = ",\"hidden\":false";
                else
                    monthOldbudvisible[i] = ",\"hidden\":true";

                // A month's effective-budget column is shown whenever months are requested. Only
                // the adjust columns depend on the period.
                monthBudVisible[i] = ",\"hidden\":false";
            }
        }else{
            for(int i=0; i<12; i++){
                editor[i] = "";
                monthActualvisible[i] = ",\"hidden\":true";
                monthBalancevisible[i] = ",\"hidden\":true";
                monthBudVisible[i] = ",\"hidden\":true";
                monthAdjustvisible[i]=",\"hidden\":true";
                monthOldbudvisible[i]=",\"hidden\":true";
            }
        }
        if(halfYearValue){
            for(int i=0; i<2; i++){
                if(budgetPeriod ==0){
                    // budgetPeriod 0 hides both half-years' adjust columns, whatever budPeriodP
                    // holds.
                    halfYearAdjustvisible[i] = ",\"hidden\":true";
                }else if(budPeriodP==1){
                    halfYearAdjustvisible[i]=",\"hidden\":false";
                }else if(budPeriodP==2) {
                    // Under budPeriodP 2, a half-year is open when its number is at least
                    // budgetPeriod. A value of 2 hides only the first half.
                    if((i+1)>=budgetPeriod) {
                        halfYearAdjustvisible[i]=",\"hidden\":false";
                    }else {
                        halfYearAdjustvisible[i]=",\"hidden\":true";
                    }
                }else if(budPeriodP==3) {
                    // Under budPeriodP 3, a half-year stays open while its last quarter, 2 or 4,
                    // is not before budgetPeriod. With budgetPeriod 3 the first half gives 2 < 3
                    // and is hidden, and the second gives 4 >= 3 and is shown.
                    if(((i+1)*2)>=budgetPeriod) {
                        halfYearAdjustvisible[i]=",\"hidden\":false";
                    }else {
                        halfYearAdjustvisible[i]=",\"hidden\":true";
                    }
                }else if(budPeriodP==4) {
                    // The same rule applies with each half's last month, 6 or 12. budgetPeriod 6
                    // keeps both halves open, while budgetPeriod 7 hides the first half and shows
                    // the second.
                    if(((i+1)*6)>=budgetPeriod) {
                        halfYearAdjustvisible[i]=",\"hidden\":false";
                    }else {
                        halfYearAdjustvisible[i]=",\"hidden\":true";
                    }
                }
                if(actualValue )
                    halfYearActualvisible[i] = ",\"hidden\":false";
                else
                    halfYearActualvisible[i] = ",\"hidden\":true";
                if(balanceValue )
                    halfYearBalancevisible[i] = ",\"hidden\":false";
                else
                    halfYearBalancevisible[i] = ",\"hidden\":true";
                if(oldbudValue )
                    halfYearOldbudvisible[i] = ",\"hidden\":false";
                else
                    halfYearOldbudvisible[i] = ",\"hidden\":true";
                halfYearBudVisible[i] = ",\"hidden\":false";
            }
        }else{
            // When half-years are not requested, all their columns are hidden regardless of the
            // other flags.
            for(int i=0; i<2; i++){
                halfYearActualvisible[i] = ",\"hidden\":true";
                halfYearBalancevisible[i] = ",\"hidden\":true";
                halfYearBudVisible[i] = ",\"hidden\":true";
                halfYearAdjustvisible[i]=",\"hidden\":true";
                halfYearOldbudvisible[i]=",\"hidden\":true";
            }
        }
        if(quarterValue){
            for(int i=0; i<4; i++){
                if(budgetPeriod ==0){
                    quarterAdjustvisible[i] = ",\"hidden\":true";
                }else if(budPeriodP==1){
                    quarterAdjustvisible[i]=",\"hidden\":false";
                }else if(budPeriodP==2) {
                    // Under budPeriodP 2, only budgetPeriod 2 hides quarters one and two. Every
                    // other nonzero value, including values above 2, leaves all four quarters
                    // open, whereas the month loop hides all months for values above 2.
                    if((budgetPeriod ==2 && i<2) ) {
                        quarterAdjustvisible[i]=",\"hidden\":true";
                    }else {
                        quarterAdjustvisible[i]=",\"hidden\":false";
                    }
                }else if(budPeriodP==3) {
                    // Under budPeriodP 3, a quarter is open when its number is at least
                    // budgetPeriod. A value of 3 hides quarters one and two.
                    if((i+1)>=budgetPeriod) {
                        quarterAdjustvisible[i]=",\"hidden\":false";
                    }else {
                        quarterAdjustvisible[i]=",\"hidden\":true";
                    }
                }else if(budPeriodP==4) {
                    // Under budPeriodP 4 with month 1 to 3, all quarters are open.
                    if(budgetPeriod <4) {
                        quarterAdjustvisible[i]=",\"hidden\":false";
                    }else if(budgetPeriod <7) {
                        // With month 4 to 6, only the first quarter is hidden.
                        if(i==0) {
                            quarterAdjustvisible[i]=",\"hidden\":true";
                        }else
                            quarterAdjustvisible[i]=",\"hidden\":false";
                    }else if(budgetPeriod <10) {
                        if(i<3) {
                            quarterAdjustvisible[i]=",\"hidden\":true";
                        }else
                            quarterAdjustvisible[i]=",\"hidden\":false";
                    }else if(i<4) {
                        // i is at most 3 in this loop, so from budgetPeriod 10 on, every quarter's
                        // adjust columns are hidden.
                        quarterAdjustvisible[i]=",\"hidden\":true";
                    }else
                        quarterAdjustvisible[i]=",\"hidden\":false";
                }
                if(actualValue )
                    quarterActualvisible[i] = ",\"hidden\":false";
                else
                    quarterActualvisible[i] = ",\"hidden\":true";
                if(balanceValue )
                    quarterBalancevisible[i] = ",\"hidden\":false";
                else
                    quarterBalancevisible[i] = ",\"hidden\":true";
                if(oldbudValue )
                    quarterOldbudvisible[i] = ",\"hidden\":false";
                else
                    quarterOldbudvisible[i] = ",\"hidden\":true";
                quarterBudVisible[i] = ",\"hidden\":false";
            }
        }else{
            // When quarters are not requested, all their columns are hidden regardless of the
            // other flags.
            for(int i=0; i<4; i++){
                quarterActualvisible[i] = ",\"hidden\":true";
                quarterBalancevisible[i] = ",\"hidden\":true";
                quarterBudVisible[i] = ",\"hidden\":true";
                quarterAdjustvisible[i]=",\"hidden\":true";
                quarterOldbudvisible[i]=",\"hidden\":true";
            }
        }
        // The order of appends is the grid's column order. It runs key columns, year totals, first
        // half, first quarter, months 1 to 3, second quarter, months 4 to 6, second half, third
        // quarter, months 7 to 9, fourth quarter, then months 10 to 12. Each entry ends with a
        // comma except the last.
        StringBuilder columnJson = new StringBuilder();
        columnJson.append("[");
        // These three key columns are always hidden, whatever flags are passed.
        columnJson.append("{\"title\":\"OID\",\"field\":\"oid\",\"width\":\"100\",\"hidden\":true},");
        columnJson.append("{\"title\":\"科目ID\",\"field\":\"acctOid\",\"width\":\"16\",\"hidden\":true},");
        columnJson.append("{\"title\":\"struId\",\"field\":\"struId\",\"width\":\"16\",\"hidden\":true},");

        // The year-total columns are always visible, and no parameter changes them.
        columnJson.append("{\"title\":\"原始预算\",\"field\":\"oldThisBudget\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false},");
        columnJson.append("{\"title\":\"本年实际\",\"field\":\"thisActual\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false"+thisBudgetActualColumn.toString()+"},");

        columnJson.append("{\"title\":\"当前生效预算\",\"field\":\"thisAdjustBudget\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false"+thisBudgetColumn.toString()+"},");

        columnJson.append("{\"title\":\"调整额\",\"field\":\"thisAdjustAmount\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false},");
        columnJson.append("{\"title\":\"调整后预算\",\"field\":\"thisBudget\",\"width\":\"80\",\"align\":\"right\",\"hidden\":false},");
        columnJson.append("{\"title\":\"对比值\",\"field\":\"compareAmount\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false},");
        columnJson.append("{\"title\":\"本年剩余\",\"field\":\"thisOver\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false},");

        columnJson.append("{\"title\":\"上半年原始预算\",\"field\":\"firstOldBud\",\"width\":\"100\",\"align\":\"right\""+halfYearOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"上半年生效预算\",\"field\":\"firstAdjBud\",\"width\":\"100\",\"align\":\"right\""+halfYearBudVisible[0]+"},");
        columnJson.append("{\"title\":\"上半年调整额\",\"field\":\"firstAdjOver\",\"width\":\"80\",\"align\":\"right\""+halfYearAdjustvisible[0]+"},");
        // The half-year and quarter adjusted-budget columns reuse the adjust visibility of their
        // adjustment column, and they never get an editor.
        columnJson.append("{\"title\":\"上半年调整后预算\",\"field\":\"firstHalfYearBud\",\"width\":\"100\",\"align\":\"right\""+halfYearAdjustvisible[0]+"},");

        // Compare columns take the original-budget visibility, so oldbudValue shows or hides both
        // together. The quarter and month compare columns follow the same pairing.
        columnJson.append("{\"title\":\"上半年对比值\",\"field\":\"firstCmpOver\",\"width\":\"80\",\"align\":\"right\""+halfYearOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"上半年实际\",\"field\":\"firstHalfYearActual\",\"width\":\"100\",\"align\":\"right\""+halfYearActualvisible[0]+"},");
        columnJson.append("{\"title\":\"上半年差额\",\"field\":\"firstHalfYearOver\",\"width\":\"100\",\"align\":\"right\""+halfYearBalancevisible[0]+"},");

        columnJson.append("{\"title\":\"一季度原始预算\",\"field\":\"oneQuarterOldBud\",\"width\":\"100\",\"align\":\"right\""+quarterOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"一季度生效预算\",\"field\":\"oneQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\""+quarterBudVisible[0]+"},");
        columnJson.append("{\"title\":\"一季度调整额\",\"field\":\"oneQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\""+quarterAdjustvisible[0]+"},");
        columnJson.append("{\"title\":\"一季度调整后预算\",\"field\":\"oneQuarterBud\",\"width\":\"100\",\"align\":\"right\""+quarterAdjustvisible[0]+"},");

        columnJson.append("{\"title\":\"一季度对比值\",\"field\":\"oneQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\""+quarterOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"一季度实际\",\"field\":\"oneQuarterActual\",\"width\":\"100\",\"align\":\"right\""+quarterActualvisible[0]+"},");
        columnJson.append("{\"title\":\"一季度差额\",\"field\":\"oneQuarterBalance\",\"width\":\"100\",\"align\":\"right\""+quarterBalancevisible[0]+"},");

        columnJson.append("{\"title\":\"1月原始预算\",\"field\":\"oneMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"1月生效预算\",\"field\":\"oneMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[0]+"},");
        columnJson.append("{\"title\":\"1月调整额\",\"field\":\"oneMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[0]+"},");
        // Each month's adjusted-budget column takes the editor fragment and then the same
        // visibility as its adjustment column, so the two always show or hide together. This is
        // the only kind of column that can carry an editor.
        columnJson.append("{\"title\":\"1月调整后预算\",\"field\":\"oneMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[0]+monthAdjustvisible[0]+"},");

        columnJson.append("{\"title\":\"1月对比值\",\"field\":\"oneMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"1月实际\",\"field\":\"oneMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[0]+"},");
        columnJson.append("{\"title\":\"1月差额\",\"field\":\"oneMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[0]+"},");

        columnJson.append("{\"title\":\"2月原始预算\",\"field\":\"twoMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"2月生效预算\",\"field\":\"twoMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[1]+"},");
        columnJson.append("{\"title\":\"2月调整额\",\"field\":\"twoMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[1]+"},");
        columnJson.append("{\"title\":\"2月调整后预算\",\"field\":\"twoMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[1]+monthAdjustvisible[1]+"},");

        columnJson.append("{\"title\":\"2月对比值\",\"field\":\"twoMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"2月实际\",\"field\":\"twoMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[1]+"},");
        columnJson.append("{\"title\":\"2月差额\",\"field\":\"twoMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[1]+"},");

        columnJson.append("{\"title\":\"3月原始预算\",\"field\":\"threeMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[2]+"},");
        columnJson.append("{\"title\":\"3月生效预算\",\"field\":\"threeMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[2]+"},");
        columnJson.append("{\"title\":\"3月调整额\",\"field\":\"threeMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[2]+"},");
        columnJson.append("{\"title\":\"3月调整后预算\",\"field\":\"threeMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[2]+monthAdjustvisible[2]+"},");

        columnJson.append("{\"title\":\"3月对比值\",\"field\":\"threeMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[2]+"},");
        columnJson.append("{\"title\":\"3月实际\",\"field\":\"threeMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[2]+"},");
        columnJson.append("{\"title\":\"3月差额\",\"field\":\"threeMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[2]+"},");

        columnJson.append("{\"title\":\"二季度原始预算\",\"field\":\"twoQuarterOldBud\",\"width\":\"100\",\"align\":\"right\""+quarterOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"二季度生效预算\",\"field\":\"twoQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\""+quarterBudVisible[1]+"},");
        columnJson.append("{\"title\":\"二季度调整额\",\"field\":\"twoQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\""+quarterAdjustvisible[1]+"},");
        columnJson.append("{\"title\":\"二季度调整后预算\",\"field\":\"twoQuarterBud\",\"width\":\"100\",\"align\":\"right\""+quarterAdjustvisible[1]+"},");

        columnJson.append("{\"title\":\"二季度对比值\",\"field\":\"twoQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\""+quarterOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"二季度实际\",\"field\":\"twoQuarterActual\",\"width\":\"100\",\"align\":\"right\""+quarterActualvisible[1]+"},");
        columnJson.append("{\"title\":\"二季度差额\",\"field\":\"twoQuarterBalance\",\"width\":\"100\",\"align\":\"right\""+quarterBalancevisible[1]+"},");

        columnJson.append("{\"title\":\"4月原始预算\",\"field\":\"fourMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[3]+"},");
        columnJson.append("{\"title\":\"4月生效预算\",\"field\":\"fourMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[3]+"},");
        columnJson.append("{\"title\":\"4月调整额\",\"field\":\"fourMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[3]+"},");
        columnJson.append("{\"title\":\"4月调整后预算\",\"field\":\"fourMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[3]+monthAdjustvisible[3]+"},");

        columnJson.append("{\"title\":\"4月对比值\",\"field\":\"fourMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[3]+"},");
        columnJson.append("{\"title\":\"4月实际\",\"field\":\"fourMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[3]+"},");
        columnJson.append("{\"title\":\"4月差额\",\"field\":\"fourMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[3]+"},");

        columnJson.append("{\"title\":\"5月原始预算\",\"field\":\"fiveMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[4]+"},");
        columnJson.append("{\"title\":\"5月生效预算\",\"field\":\"fiveMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[4]+"},");
        columnJson.append("{\"title\":\"5月调整额\",\"field\":\"fiveMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[4]+"},");
        columnJson.append("{\"title\":\"5月调整后预算\",\"field\":\"fiveMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[4]+monthAdjustvisible[4]+"},");

        columnJson.append("{\"title\":\"5月对比值\",\"field\":\"fiveMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[4]+"},");
        columnJson.append("{\"title\":\"5月实际\",\"field\":\"fiveMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[4]+"},");
        columnJson.append("{\"title\":\"5月差额\",\"field\":\"fiveMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[4]+"},");

        columnJson.append("{\"title\":\"6月原始预算\",\"field\":\"sixMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[5]+"},");
        columnJson.append("{\"title\":\"6月生效预算\",\"field\":\"sixMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[5]+"},");
        columnJson.append("{\"title\":\"6月调整额\",\"field\":\"sixMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[5]+"},");
        columnJson.append("{\"title\":\"6月调整后预算\",\"field\":\"sixMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[5]+monthAdjustvisible[5]+"},");

        columnJson.append("{\"title\":\"6月对比值\",\"field\":\"sixMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[5]+"},");
        columnJson.append("{\"title\":\"6月实际\",\"field\":\"sixMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[5]+"},");
        columnJson.append("{\"title\":\"6月差额\",\"field\":\"sixMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[5]+"},");

        columnJson.append("{\"title\":\"下半年原始预算\",\"field\":\"lastOldBud\",\"width\":\"100\",\"align\":\"right\""+halfYearOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"下半年生效预算\",\"field\":\"lastAdjBud\",\"width\":\"100\",\"align\":\"right\""+halfYearBudVisible[1]+"},");
        columnJson.append("{\"title\":\"下半年调整额\",\"field\":\"lastAdjOver\",\"width\":\"100\",\"align\":\"right\""+halfYearAdjustvisible[1]+"},");
        columnJson.append("{\"title\":\"下半年调整后预算\",\"field\":\"lastHalfYearBud\",\"width\":\"80\",\"align\":\"right\""+halfYearAdjustvisible[1]+"},");

        columnJson.append("{\"title\":\"下半年对比值\",\"field\":\"lastCmpOver\",\"width\":\"100\",\"align\":\"right\""+halfYearOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"下半年实际\",\"field\":\"lastHalfYearActual\",\"width\":\"100\",\"align\":\"right\""+halfYearActualvisible[1]+"},");
        columnJson.append("{\"title\":\"下半年差额\",\"field\":\"lastHalfYearOver\",\"width\":\"100\",\"align\":\"right\""+halfYearBalancevisible[1]+"},");

        columnJson.append("{\"title\":\"三季度原始预算\",\"field\":\"threeQuarterOldBud\",\"width\":\"100\",\"align\":\"right\""+quarterOldbudvisible[2]+"},");
        columnJson.append("{\"title\":\"三季度生效预算\",\"field\":\"threeQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\""+quarterBudVisible[2]+"},");
        columnJson.append("{\"title\":\"三季度调整额\",\"field\":\"threeQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\""+quarterAdjustvisible[2]+"},");
        columnJson.append("{\"title\":\"三季度调整后预算\",\"field\":\"threeQuarterBud\",\"width\":\"100\",\"align\":\"right\""+quarterAdjustvisible[2]+"},");

        columnJson.append("{\"title\":\"三季度对比值\",\"field\":\"threeQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\""+quarterOldbudvisible[2]+"},");
        columnJson.append("{\"title\":\"三季度实际\",\"field\":\"threeQuarterActual\",\"width\":\"100\",\"align\":\"right\""+quarterActualvisible[2]+"},");
        columnJson.append("{\"title\":\"三季度差额\",\"field\":\"threeQuarterBalance\",\"width\":\"100\",\"align\":\"right\""+quarterBalancevisible[2]+"},");

        columnJson.append("{\"title\":\"7月原始预算\",\"field\":\"sevenMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[6]+"},");
        columnJson.append("{\"title\":\"7月生效预算\",\"field\":\"sevenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[6]+"},");
        columnJson.append("{\"title\":\"7月调整额\",\"field\":\"sevenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[6]+"},");
        columnJson.append("{\"title\":\"7月调整后预算\",\"field\":\"sevenMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[6]+monthAdjustvisible[6]+"},");

        columnJson.append("{\"title\":\"7月对比值\",\"field\":\"sevenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[6]+"},");
        columnJson.append("{\"title\":\"7月实际\",\"field\":\"sevenMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[6]+"},");
        columnJson.append("{\"title\":\"7月差额\",\"field\":\"sevenMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[6]+"},");

        columnJson.append("{\"title\":\"8月原始预算\",\"field\":\"eightMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[7]+"},");
        columnJson.append("{\"title\":\"8月生效预算\",\"field\":\"eightMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[7]+"},");
        columnJson.append("{\"title\":\"8月调整额\",\"field\":\"eightMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[7]+"},");
        columnJson.append("{\"title\":\"8月调整后预算\",\"field\":\"eightMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[7]+monthAdjustvisible[7]+"},");

        columnJson.append("{\"title\":\"8月对比值\",\"field\":\"eightMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[7]+"},");
        columnJson.append("{\"title\":\"8月实际\",\"field\":\"eightMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[7]+"},");
        columnJson.append("{\"title\":\"8月差额\",\"field\":\"eightMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[7]+"},");

        columnJson.append("{\"title\":\"9月原始预算\",\"field\":\"nineMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[8]+"},");
        columnJson.append("{\"title\":\"9月生效预算\",\"field\":\"nineMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[8]+"},");
        columnJson.append("{\"title\":\"9月调整额\",\"field\":\"nineMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[8]+"},");
        columnJson.append("{\"title\":\"9月调整后预算\",\"field\":\"nineMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[8]+monthAdjustvisible[8]+"},");

        columnJson.append("{\"title\":\"9月对比值\",\"field\":\"nineMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[8]+"},");
        columnJson.append("{\"title\":\"9月实际\",\"field\":\"nineMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[8]+"},");
        columnJson.append("{\"title\":\"9月差额\",\"field\":\"nineMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[8]+"},");

        columnJson.append("{\"title\":\"四季度原始预算\",\"field\":\"fourQuarterOldBud\",\"width\":\"100\",\"align\":\"right\""+quarterOldbudvisible[3]+"},");
        columnJson.append("{\"title\":\"四季度生效预算\",\"field\":\"fourQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\""+quarterBudVisible[3]+"},");
        columnJson.append("{\"title\":\"四季度调整额\",\"field\":\"fourQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\""+quarterAdjustvisible[3]+"},");
        columnJson.append("{\"title\":\"四季度调整后预算\",\"field\":\"fourQuarterBud\",\"width\":\"100\",\"align\":\"right\""+quarterAdjustvisible[3]+"},");

        columnJson.append("{\"title\":\"四季度对比值\",\"field\":\"fourQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\""+quarterOldbudvisible[3]+"},");
        columnJson.append("{\"title\":\"四季度实际\",\"field\":\"fourQuarterActual\",\"width\":\"100\",\"align\":\"right\""+quarterActualvisible[3]+"},");
        columnJson.append("{\"title\":\"四季度差额\",\"field\":\"fourQuarterBalance\",\"width\":\"100\",\"align\":\"right\""+quarterBalancevisible[3]+"},");

        columnJson.append("{\"title\":\"10月原始预算\",\"field\":\"tenMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[9]+"},");
        columnJson.append("{\"title\":\"10月生效预算\",\"field\":\"tenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[9]+"},");
        columnJson.append("{\"title\":\"10月调整额\",\"field\":\"tenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[9]+"},");
        columnJson.append("{\"title\":\"10月调整后预算\",\"field\":\"tenMonthBud\",\"width\":\"90\",\"align\":\"right\""+editor[9]+monthAdjustvisible[9]+"},");

        columnJson.append("{\"title\":\"10月对比值\",\"field\":\"tenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[9]+"},");
        columnJson.append("{\"title\":\"10月实际\",\"field\":\"tenMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[9]+"},");
        columnJson.append("{\"title\":\"10月差额\",\"field\":\"tenMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[9]+"},");

        columnJson.append("{\"title\":\"11月原始预算\",\"field\":\"elevenMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[10]+"},");
        columnJson.append("{\"title\":\"11月生效预算\",\"field\":\"elevenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[10]+"},");
        columnJson.append("{\"title\":\"11月调整额\",\"field\":\"elevenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[10]+"},");
        columnJson.append("{\"title\":\"11月调整后预算\",\"field\":\"elevenMonthBud\",\"width\":\"90\",\"align\":\"right\""+editor[10]+monthAdjustvisible[10]+"},");

        columnJson.append("{\"title\":\"11月对比值\",\"field\":\"elevenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[10]+"},");
        columnJson.append("{\"title\":\"11月实际\",\"field\":\"elevenMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[10]+"},");
        columnJson.append("{\"title\":\"11月差额\",\"field\":\"elevenMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[10]+"},");

        columnJson.append("{\"title\":\"12月原始预算\",\"field\":\"decMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[11]+"},");
        columnJson.append("{\"title\":\"12月生效预算\",\"field\":\"decMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[11]+"},");
        columnJson.append("{\"title\":\"12月调整额\",\"field\":\"decMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[11]+"},");
        columnJson.append("{\"title\":\"12月调整后预算\",\"field\":\"decMonthBud\",\"width\":\"90\",\"align\":\"right\""+editor[11]+monthAdjustvisible[11]+"},");

        columnJson.append("{\"title\":\"12月对比值\",\"field\":\"decMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[11]+"},");
        columnJson.append("{\"title\":\"12月实际\",\"field\":\"decMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[11]+"},");
        // The last column has no trailing comma. A column appended after it needs a comma added
        // here, or the array stops being valid JSON.
        columnJson.append("{\"title\":\"12月差额\",\"field\":\"decMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[11]+"}");

        columnJson.append("]");
        return columnJson.toString();
    }


}
