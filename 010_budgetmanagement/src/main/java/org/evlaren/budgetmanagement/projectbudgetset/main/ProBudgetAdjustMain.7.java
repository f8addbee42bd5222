package org.evlaren.budgetmanagement.projectbudgetset.main;
import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.core.exception.BfpException;

public class ProBudgetAdjustMain extends BudgetCommonSuperMain implements IProBudgetAdjustMain {

    // 生成预算调整表格的列定义JSON，按请求参数与预算设置决定各列的可见与可编辑
    public void getColumn() throws BfpException {
        // 初始化参数
        List budSetVo = this.getBudSetInfo();
        // The budget level (1 year, 2 half year, 3 quarter, 4 month, as the branches below treat
        // it) sets how budgetPeriod is read: as a half year, quarter or month number.
        int budPeriodP = (Integer) budSetVo.get(8);// 预算级别
        // An empty budgetPeriod is read as 0, and period 0 hides every adjust column below, so the
        // grid is read-only; a non-numeric value throws NumberFormatException out of this method.
        int budgetPeriod = Integer.parseInt(this.getParameter("budgetPeriod").equals("") ? "0" : this.getParameter("budgetPeriod"));// 预算期间
        String monthValue = this.getParameter("monthValue");// 是否展示到月
        String halfYearValue = this.getParameter("halfYearValue");// 是否展示到半年
        String quarterValue = this.getParameter("quarterValue");// 是否展示到季
        String actualValue = this.getParameter("actualValue");// 实际
        String balanceValue = this.getParameter("balanceValue");// 差额
        String oldbudValue = this.getParameter("oldbudValue");// 原始预算
        // Edit mode is on when isEdit is absent or empty, and off whenever it carries any value,
        // including "false".
        boolean isEdit = (this.getParameter("isEdit") == null || this.getParameter("isEdit").equals(""));
        // 根据前台信息设置动态column的可编辑情况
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

        // 本年实际＊本年调整后预算显示等方法
        StringBuffer thisBudgetColumn = new StringBuffer("");
        StringBuffer thisBudgetActualColumn = new StringBuffer("");

        if (monthValue.equals("true")) {
            for (int i = 0; i < 12; i++) {
                //用计算出来的预算期间来与给定的预算等级比较
                if (budgetPeriod == 0) {
                    editor[i] = "";
                    monthAdjustvisible[i] = ",\"visible\":false";
                } else if (budPeriodP == 1) {
                    //如果只编制年预算，那么所有月都可以改
                    if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                    else editor[i] = "";
                    monthAdjustvisible[i] = ",\"visible\":true";
                } else if (budPeriodP == 2) {
                    //预算级别为半年
                    //预算期间为年时
                    if (budgetPeriod == 1) {
                        if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                        else editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":true";
                    } else if (budgetPeriod == 2) {
                        //预算期间为半年时,如果为7月以后的月份可编辑或可见,下半年可改
                        if (i + 1 > 6) {
                            if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                            else editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":true";
                        } else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":false";
                        }
                    } else {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 3) {
                    if (budgetPeriod == 1) {
                        if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                        else editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":true";
                    } else if (budgetPeriod == 2) {
                        // Quarter level with period 2 (Q2) opens months 4 to 12. Periods 3 and 4
                        // below open months from 7 and from 10.
                        if (i + 1 > 3) {
                            if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                            else editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":true";
                        } else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":false";
                        }
                    } else if (budgetPeriod == 3) {
                        if (i + 1 > 6) {
                            if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                            else editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":true";
                        } else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":false";
                        }
                    } else if (budgetPeriod == 4) {
                        if (i + 1 > 9) {
                            if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                            else editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":true";
                        } else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":false";
                        }
                    } else {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 4) {
                    // 预算期间之前的月份不可调整
                    if (i + 1 < budgetPeriod) {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":false";
                    } else {
                        // 预算期间及之后的月份可调整
                        if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                        else editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":true";
                    }
                }
                // 月度实际
                if (actualValue.equals("true")) {
                    monthActualvisible[i] = ",\"visible\":true";
                } else {
                    monthActualvisible[i] = ",\"visible\":false";
                }
                // 差额
                if (balanceValue.equals("true")) {
                    monthBalancevisible[i] = ",\"visible\":true";
                } else {
                    monthBalancevisible[i] = ",\"visible\":false";
                }

                // 原始
                if (oldbudValue.equals("true")) {
                    monthOldbudvisible[i] = ",\"visible\":true";
                } else {
                    monthOldbudvisible[i] = ",\"visible\":false";
                }
                // The effective-budget column is always shown while monthly display is on.
                monthBudVisible[i] = ",\"visible\":true";
            }
        } else {
            // With monthly display off, every monthly column is hidden and none is editable, so
            // the level and period are not used.
            for (int i = 0; i < 12; i++) {
                editor[i] = "";
                monthActualvisible[i] = ",\"visible\":false";
                monthBalancevisible[i] = ",\"visible\":false";
                monthBudVisible[i] = ",\"visible\":false";
                monthAdjustvisible[i] = ",\"visible\":false";
                monthOldbudvisible[i] = ",\"visible\":false";
            }
        }

        if (halfYearValue.equals("true")) {
            for (int i = 0; i < 2; i++) {
                //如果期间为0
                if (budgetPeriod == 0) {
                    halfYearAdjustvisible[i] = ",\"visible\":false";
                } else if (budPeriodP == 1) {
                    // 预算层级为年
                    halfYearAdjustvisible[i] = ",\"visible\":true";
                } else if (budPeriodP == 2) {
                    // 预算层级为半年
                    // 预算期间之前的半年不显示
                    if ((i + 1) >= budgetPeriod) {
                        halfYearAdjustvisible[i] = ",\"visible\":true";
                    } else {
                        halfYearAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 3) {
                    // 预算层级为季
                    if (((i + 1) * 2) >= budgetPeriod) {
                        halfYearAdjustvisible[i] = ",\"visible\":true";
                    } else {
                        halfYearAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 4) {
                    //预算层级为月
                    // 计算预算的期间
                    if ((i + 1) * 6 >= budgetPeriod) {
                        halfYearAdjustvisible[i] = ",\"visible\":true";
                    } else {
                        halfYearAdjustvisible[i] = ",\"visible\":false";
                    }
                }

                // 实际
                if (actualValue.equals("true")) {
                    halfYearActualvisible[i] = ",\"visible\":true";
                } else {
                    halfYearActualvisible[i] = ",\"visible\":false";
                }
                // 差额
                if (balanceValue.equals("true")) {
                    halfYearBalancevisible[i] = ",\"visible\":true";
                } else {
                    halfYearBalancevisible[i] = ",\"visible\":false";
                }
                // 原始
                if (oldbudValue.equals("true")) {
                    halfYearOldbudvisible[i] = ",\"visible\":true";
                } else {
                    halfYearOldbudvisible[i] = ",\"visible\":false";
                }
                halfYearBudVisible[i] = ",\"visible\":true";
            }
        } else {
            // With half-year display off, all half-year columns are hidden regardless of level or
            // period.
            for (int i = 0; i < 2; i++) {
                halfYearActualvisible[i] = ",\"visible\":false";
                halfYearBalancevisible[i] = ",\"visible\":false";
                halfYearBudVisible[i] = ",\"visible\":false";
                halfYearAdjustvisible[i] = ",\"visible\":false";
                halfYearOldbudvisible[i] = ",\"visible\":false";
            }

        }

        if (quarterValue.equals("true")) {
            for (int i = 0; i < 4; i++) {
                //如果期间为0
                if (budgetPeriod == 0) {
                    quarterAdjustvisible[i] = ",\"visible\":false";
                    //如果预算等级为年
                } else if (budPeriodP == 1) {
                    quarterAdjustvisible[i] = ",\"visible\":true";
                    //如果预算等级为半年
                } else if (budPeriodP == 2) {
                    // At half-year level with period 2, the first two quarters (the first half)
                    // are hidden. Any other period shows all quarters.
                    if (budgetPeriod == 2 && i < 2) {
                        quarterAdjustvisible[i] = ",\"visible\":false";
                    } else {
                        quarterAdjustvisible[i] = ",\"visible\":true";
                    }
                } else if (budPeriodP == 3) {
                    //预算等级为季
                    // 季度不早于预算期间
                    if (i + 1 >= budgetPeriod) {
                        quarterAdjustvisible[i] = ",\"visible\":true";
                    } else {// 季度早于预算期间
                        quarterAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 4) {
                    //预算等级为月
                    // 根据预算期间判断可编辑列
                    if (budgetPeriod < 4) {
                        quarterAdjustvisible[i] = ",\"visible\":true";
                    } else if (budgetPeriod < 7) {
                        // 一季度不可编辑
                        if (i == 0) {
                            quarterAdjustvisible[i] = ",\"visible\":false";
                        } else {
                            quarterAdjustvisible[i] = ",\"visible\":true";
                        }
                    } else if (budgetPeriod < 10) {
                        if (i < 2) {
                            quarterAdjustvisible[i] = ",\"visible\":false";
                        } else {
                            quarterAdjustvisible[i] = ",\"visible\":true";
                        }
                    } else {
                        if (i < 3) {
                            quarterAdjustvisible[i] = ",\"visible\":false";
                        } else {
                            quarterAdjustvisible[i] = ",\"visible\":true";
                        }
                    }
                }

                // 实际
                if (actualValue.equals("true")) {
                    quarterActualvisible[i] = ",\"visible\":true";
                } else {
                    quarterActualvisible[i] = ",\"visible\":false";
                }
                // 差额
                if (balanceValue.equals("true")) {
                    quarterBalancevisible[i] = ",\"visible\":true";
                } else {
                    quarterBalancevisible[i] = ",\"visible\":false";
                }
                // 原始
                if (oldbudValue.equals("true")) {
                    quarterOldbudvisible[i] = ",\"visible\":true";
                } else {
                    quarterOldbudvisible[i] = ",\"visible\":false";
                }

                quarterBudVisible[i] = ",\"visible\":true";
            }
        } else {
            // With quarter display off, all quarter columns are hidden regardless of level or
            // period.
            for (int i = 0; i < 4; i++) {
                quarterActualvisible[i] = ",\"visible\":false";
                quarterBalancevisible[i] = ",\"visible\":false";
                quarterBudVisible[i] = ",\"visible\":false";
                quarterAdjustvisible[i] = ",\"visible\":false";
                quarterOldbudvisible[i] = ",\"visible\":false";
            }
        }

        //初始化columns
        StringBuffer columnJson = new StringBuffer("");
        // Columns are emitted in display order: fixed columns, then annual totals, then H1, Q1,
        // months 1-3, Q2, months 4-6, H2, Q3, months 7-9, Q4, months 10-12. The client grid
        // depends on this order.
        columnJson = columnJson.append("{\"columns\":[");
        columnJson = columnJson
                .append("{\"header\":\"\",\"width\":\"40\",\"dataIndex\":\"index\",\"enableMove\":false,\"renderer\":\"function(v, r, c, rowIndex){return rowIndex+1;}\"},");
        // Id columns are hidden but carry the keys each row needs.
        columnJson = columnJson.append("{\"header\":\"OID\",\"dataIndex\":\"oid\",\"width\":\"100\",\"visible\":false},");
        columnJson = columnJson.append("{\"header\":\"科目ID\",\"dataIndex\":\"acctOid\",\"width\":\"16\",\"visible\":false},");
        columnJson = columnJson.append("{\"header\":\"struId\",\"dataIndex\":\"struId\",\"width\":\"16\",\"visible\":false},");

        columnJson = columnJson.append("{\"header\":\"科目编码\",\"dataIndex\":\"acctCode\",\"width\":\"160\",\"headerAlign\":\"center\",\"id\":\"acctCode\",\"enableMove\":false,\"visible\":true},");
        columnJson = columnJson.append("{\"header\":\"科目名称\",\"dataIndex\":\"acctName\",\"width\":\"120\",\"headerAlign\":\"center\",\"enableMove\":false,\"visible\":true},");
        columnJson = columnJson.append("{\"header\":\"上年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"lastActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        //当前年度
        columnJson = columnJson.append("{\"header\":\"原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oldThisBudget\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        columnJson = columnJson.append("{\"header\":\"本年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"thisActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true" + thisBudgetActualColumn.toString() + "},");
        //当前生效预算
        columnJson = columnJson.append("{\"header\":\"当前生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"thisAdjustBudget\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true" + thisBudgetColumn.toString() + "},");
        //调整额
        columnJson = columnJson.append("{\"header\":\"调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"thisAdjustAmount\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        //调整后预算
        columnJson = columnJson.append("{\"header\":\"调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"thisBudget\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        columnJson = columnJson.append("{\"header\":\"对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"compareAmount\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        //本年剩余
        columnJson = columnJson.append("{\"header\":\"本年剩余\",\"headerAlign\":\"center\",\"dataIndex\":\"thisOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        //上半年度
        columnJson = columnJson.append("{\"header\":\"上半年原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"firstOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"firstAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearBudVisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"firstAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + halfYearAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"firstCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + halfYearOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearActualvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年差额\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearBalancevisible[0] + "},");
        //一季度
        columnJson = columnJson.append("{\"header\":\"一季度原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBudVisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterActualvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBalancevisible[0] + "},");
        //1月
        columnJson = columnJson.append("{\"header\":\"1月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[0] + "},");
        // Only the monthly adjusted-budget column takes the editor fragment. Its visibility
        // follows the same adjust flag as the adjust-amount column.
        columnJson = columnJson.append("{\"header\":\"1月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[0] + monthAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[0] + "},");
        //2月
        columnJson = columnJson.append("{\"header\":\"2月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[1] + monthAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[1] + "},");
        //3月
        columnJson = columnJson.append("{\"header\":\"3月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[2] + monthAdjustvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[2] + "},");
        //二季度
        columnJson = columnJson.append("{\"header\":\"二季度原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBudVisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterActualvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBalancevisible[1] + "},");
        //4月
        columnJson = columnJson.append("{\"header\":\"4月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[3] + monthAdjustvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[3] + "},");
        //5月
        columnJson = columnJson.append("{\"header\":\"5月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[4] + monthAdjustvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[4] + "},");
        //6月
        columnJson = columnJson.append("{\"header\":\"6月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[5] + monthAdjustvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[5] + "},");

        //下半年
        columnJson = columnJson.append("{\"header\":\"下半年原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"lastOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"lastAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearBudVisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"lastAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + halfYearAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"lastCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearActualvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年差额\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearBalancevisible[1] + "},");

        //三季度
        columnJson = columnJson.append("{\"header\":\"三季度原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBudVisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterActualvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBalancevisible[2] + "},");
        //7月
        columnJson = columnJson.append("{\"header\":\"7月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[6] + monthAdjustvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[6] + "},");
        //8月
        columnJson = columnJson.append("{\"header\":\"8月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[7] + monthAdjustvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[7] + "},");
        //9月
        columnJson = columnJson.append("{\"header\":\"9月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[8] + monthAdjustvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[8] + "},");
        //四季度
        columnJson = columnJson.append("{\"header\":\"四季度原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBudVisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterActualvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBalancevisible[3] + "},");
        //10月
        columnJson = columnJson.append("{\"header\":\"10月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthBud\",\"width\":\"90\",\"align\":\"right\",\"enableMove\":false" + editor[9] + monthAdjustvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[9] + "},");
        //11月
        columnJson = columnJson.append("{\"header\":\"11月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthBud\",\"width\":\"90\",\"align\":\"right\",\"enableMove\":false" + editor[10] + monthAdjustvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[10] + "},");
        //12月
        columnJson = columnJson.append("{\"header\":\"12月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthBud\",\"width\":\"90\",\"align\":\"right\",\"enableMove\":false" + editor[11] + monthAdjustvisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[11] + "},");
        // The last column has no trailing comma, so the array closes as valid JSON. Any column
        // added after it must add the comma.
        columnJson = columnJson.append("{\"header\":\"12月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[11] + "}");

        columnJson = columnJson.append("]}");
        try {
            HttpServletResponse rep = this.getResponse();
            // The charset is declared as GBK, so the Chinese headers are encoded as GBK for the
            // client. The client must decode using that charset.
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().println(columnJson.toString());
        } catch (IOException e) {
            // A write failure is only printed, and the client receives no column definition.
            e.printStackTrace();
        }
    }
}
