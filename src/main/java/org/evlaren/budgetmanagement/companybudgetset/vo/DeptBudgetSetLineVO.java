/*
 * Holds one line of a department budget set as a plain bean. The line carries an account's code,
 * name and account reference, plus BigDecimal amounts for the year, its two halves, its four
 * quarters and each of its twelve months. Their names mark budget, actual, balance, over,
 * adjusted, prior-year and compare figures. Each amount goes in and out only through its own
 * getter and setter, which store or return it unchanged, with no rounding, defaulting, validation
 * or derivation from other fields. Public string constants give each field's property name so
 * other code can name a property without a literal. A line points to its header both through a
 * DeptBudgetSetVO reference and through a separate parentId string, which the setters never keep
 * in step, and no order of calls is required.
 */
package org.evlaren.budgetmanagement.companybudgetset.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;

/**
 * Extends HdVoucherDetailVO and declares no constructor, so instances come from the implicit
 * no-argument constructor. Every method declared in this class reads or writes exactly one field,
 * so any rule that links two amounts, such as a quarter equalling its months, has to live in the
 * code that fills the line.
 */
public class DeptBudgetSetLineVO extends HdVoucherDetailVO
{

    /**
     * A primitive boolean, so unlike the BigDecimal amounts it can never be null. The explicit
     * false matches the Java default, so a new line reports false until setAdjustFlag(true) is
     * called. There is no name constant beside it, so code that looks up properties through the
     * constants below cannot reach it that way.
     */
    private boolean adjustFlag = false; // 是否调整年度预算

    /**
     * Each public String constant holds the exact camel-case name of the field declared right
     * after it; for example, ACCTCODE is acctCode. Code that refers to properties by these
     * constants depends on that match, so renaming a field means changing the constant's value in
     * the same edit, or lookups by the old name stop finding it.
     */
    public static final String ACCTCODE = "acctCode";
    /**
     * Free text kept next to acctName and acctOid. Setting any one of the three never touches the
     * others, so a caller that changes the account must update all three together or they can
     * disagree.
     */
    private String acctCode;
    public static final String ACCTNAME = "acctName";
    /**
     * ACCTNAME and the other constants are public static final Strings initialised with literals,
     * which makes them compile-time constants. Other classes can use them in switch labels or
     * annotations, and a changed value only reaches such code once it is recompiled.
     */
    private String acctName;
    public static final String LASTACTUAL = "lastActual";
    /**
     * No BigDecimal field here has an initializer, so on a new line each reads as null until its
     * setter is called. Nothing in this class turns null into zero, so a reader must tell an unset
     * amount from a zero one; a fresh line returns null from getLastActual(), not BigDecimal.ZERO.
     */
    private BigDecimal lastActual;
    public static final String THISBUDGET = "thisBudget";
    /**
     * Stored exactly as given, scale included. After setThisBudget(new BigDecimal("100.00")), the
     * getter returns a value that is not equals() to new BigDecimal("100"), while compareTo
     * between the two gives 0, so comparisons of these amounts should use compareTo.
     */
    private BigDecimal thisBudget;
    public static final String FIRSTHALFYEARBUD = "firstHalfYearBud";
    /**
     * Half-year, quarter and month amounts are independent fields. Nothing here checks that
     * oneQuarterBud equals oneMonthBud plus twoMonthBud plus threeMonthBud: with months of 10, 20
     * and 30, the quarter field still holds whatever was last set, which may differ from 60.
     */
    private BigDecimal firstHalfYearBud;
    public static final String THISACTUAL = "thisActual";
    /**
     * Kept beside thisBudget for the same account line, but the two are written by separate
     * setters, so a line may hold an actual with no budget or a budget with no actual.
     */
    private BigDecimal thisActual;
    public static final String THISOVER = "thisOver";
    /**
     * The over and balance fields are stored, not computed. With thisBudget 100 and thisActual 80,
     * getThisOver() still returns null until some caller stores a value such as 20 through
     * setThisOver.
     */
    private BigDecimal thisOver;
    public static final String FIRSTHALFYEARACTUAL = "firstHalfYearActual";
    private BigDecimal firstHalfYearActual;
    public static final String FIRSTHALFYEAROVER = "firstHalfYearOver";
    private BigDecimal firstHalfYearOver;
    /**
     * The first quarter's budget, actual and balance fields are declared mixed in with the first
     * three months' fields. Declaration order has no effect on behaviour, so code that works with
     * these properties must name them rather than rely on their position.
     */
    public static final String ONEQUARTERBUD = "oneQuarterBud";
    private BigDecimal oneQuarterBud;
    public static final String ONEMONTHBUD = "oneMonthBud";
    private BigDecimal oneMonthBud;
    public static final String ONEMONTHACTUAL = "oneMonthActual";
    private BigDecimal oneMonthActual;
    public static final String ONEQUARTERACTUAL = "oneQuarterActual";
    private BigDecimal oneQuarterActual;
    public static final String ONEQUARTERBALANCE = "oneQuarterBalance";
    private BigDecimal oneQuarterBalance;
    public static final String ONEMONTHBALANCE = "oneMonthBalance";
    private BigDecimal oneMonthBalance;
    /**
     * From the second month onward, each month's Bud, Actual and Balance fields are declared in
     * that order, with the sixth month as the one exception. The three are set and read
     * independently, so a month can carry an actual while its budget is still null.
     */
    public static final String TWOMONTHBUD = "twoMonthBud";
    private BigDecimal twoMonthBud;
    public static final String TWOMONTHACTUAL = "twoMonthActual";
    private BigDecimal twoMonthActual;
    public static final String TWOMONTHBALANCE = "twoMonthBalance";
    private BigDecimal twoMonthBalance;
    public static final String THREEMONTHBUD = "threeMonthBud";
    private BigDecimal threeMonthBud;
    public static final String THREEMONTHACTUAL = "threeMonthActual";
    private BigDecimal threeMonthActual;
    public static final String THREEMONTHBALANCE = "threeMonthBalance";
    private BigDecimal threeMonthBalance;
    public static final String FOURMONTHBUD = "fourMonthBud";
    private BigDecimal fourMonthBud;
    public static final String FOURMONTHACTUAL = "fourMonthActual";
    private BigDecimal fourMonthActual;
    public static final String FOURMONTHBALANCE = "fourMonthBalance";
    private BigDecimal fourMonthBalance;
    public static final String FIVEMONTHBUD = "fiveMonthBud";
    private BigDecimal fiveMonthBud;
    public static final String FIVEMONTHACTUAL = "fiveMonthActual";
    private BigDecimal fiveMonthActual;
    public static final String FIVEMONTHBALANCE = "fiveMonthBalance";
    private BigDecimal fiveMonthBalance;
    /**
     * sixMonthBalance is declared before sixMonthBud, unlike the neighbouring months, where the
     * budget field comes first. Only the names matter to callers, since each field has its own
     * accessor.
     */
    public static final String SIXMONTHBALANCE = "sixMonthBalance";
    private BigDecimal sixMonthBalance;
    public static final String SIXMONTHBUD = "sixMonthBud";
    private BigDecimal sixMonthBud;
    public static final String SIXMONTHACTUAL = "sixMonthActual";
    private BigDecimal sixMonthActual;
    /**
     * Months seven to twelve carry the same three kinds as the first six. Their quarter figures,
     * threeQuarter and fourQuarter, are again separate stored fields rather than sums of these
     * months.
     */
    public static final String SEVENMONTHBUD = "sevenMonthBud";
    private BigDecimal sevenMonthBud;
    public static final String SEVENMONTHACTUAL = "sevenMonthActual";
    private BigDecimal sevenMonthActual;
    public static final String SEVENMONTHBALANCE = "sevenMonthBalance";
    private BigDecimal sevenMonthBalance;
    public static final String EIGHTMONTHBUD = "eightMonthBud";
    private BigDecimal eightMonthBud;
    public static final String EIGHTMONTHACTUAL = "eightMonthActual";
    private BigDecimal eightMonthActual;
    public static final String EIGHTMONTHBALANCE = "eightMonthBalance";
    private BigDecimal eightMonthBalance;
    public static final String NINEMONTHBUD = "nineMonthBud";
    private BigDecimal nineMonthBud;
    public static final String NINEMONTHACTUAL = "nineMonthActual";
    private BigDecimal nineMonthActual;
    public static final String NINEMONTHBALANCE = "nineMonthBalance";
    private BigDecimal nineMonthBalance;
    public static final String THREEQUARTERACTUAL = "threeQuarterActual";
    private BigDecimal threeQuarterActual;
    public static final String THREEQUARTERBUD = "threeQuarterBud";
    private BigDecimal threeQuarterBud;
    public static final String THREEQUARTERBALANCE = "threeQuarterBalance";
    private BigDecimal threeQuarterBalance;
    /**
     * The second half-year set mirrors firstHalfYearBud, firstHalfYearActual and firstHalfYearOver
     * with the same three kinds. The two halves are separate fields, and this class never combines
     * them into thisBudget, thisActual or thisOver.
     */
    public static final String LASTHALFYEARBUD = "lastHalfYearBud";
    private BigDecimal lastHalfYearBud;
    public static final String LASTHALFYEARACTUAL = "lastHalfYearActual";
    private BigDecimal lastHalfYearActual;
    public static final String LASTHALFYEAROVER = "lastHalfYearOver";
    private BigDecimal lastHalfYearOver;
    public static final String FOURQUARTERBUD = "fourQuarterBud";
    private BigDecimal fourQuarterBud;
    public static final String FOURQUARTERBALANCE = "fourQuarterBalance";
    private BigDecimal fourQuarterBalance;
    public static final String FOURQUARTERACTUAL = "fourQuarterActual";
    private BigDecimal fourQuarterActual;
    public static final String TENMONTHBUD = "tenMonthBud";
    private BigDecimal tenMonthBud;
    public static final String TENMONTHACTUAL = "tenMonthActual";
    private BigDecimal tenMonthActual;
    public static final String TENMONTHBALANCE = "tenMonthBalance";
    private BigDecimal tenMonthBalance;
    public static final String ELEVENMONTHBUD = "elevenMonthBud";
    private BigDecimal elevenMonthBud;
    public static final String ELEVENMONTHACTUAL = "elevenMonthActual";
    private BigDecimal elevenMonthActual;
    public static final String ELEVENMONTHBALANCE = "elevenMonthBalance";
    private BigDecimal elevenMonthBalance;
    /**
     * The twelfth month uses the prefix dec rather than a spelled-out number like the other eleven
     * months. Code that builds property names from month words must treat month 12 separately: it
     * gives decMonthBud, decMonthActual and decMonthBalance here, and decMonthAdjBud,
     * decMonthAdjOver, decMonthOldBud and decMonthCmpOver further down.
     */
    public static final String DECMONTHBUD = "decMonthBud";
    private BigDecimal decMonthBud;
    public static final String DECMONTHACTUAL = "decMonthActual";
    private BigDecimal decMonthActual;
    public static final String DECMONTHBALANCE = "decMonthBalance";
    private BigDecimal decMonthBalance;
    /**
     * Unlike acctCode and acctName, this holds a whole CmpAndProAccountLineVO reference. The
     * getter hands back that same object, so changes a caller makes through it are seen by every
     * holder of the reference.
     */
    public static final String ACCTOID = "acctOid";
    private CmpAndProAccountLineVO acctOid;
    /**
     * These two amounts are independent of thisBudget and of adjustFlag. Setting adjustFlag does
     * not fill them, and filling them does not set the flag, so a caller that relies on both has
     * to set each one explicitly.
     */
    public static final String ADJUSTBUDGET = "adjustBudget";
    private BigDecimal adjustBudget;
    public static final String ADJUSTAMOUNT = "adjustAmount";
    private BigDecimal adjustAmount;
    /**
     * The adjusted set pairs an AdjBud with an AdjOver for the first half, the last half, each of
     * the four quarters and each of the twelve months: 18 pairs in all. Like the other amounts,
     * none of them is derived from the unadjusted fields or from adjustAmount.
     */
    public static final String FIRSTADJBUD = "firstAdjBud";
    private BigDecimal firstAdjBud;
    public static final String FIRSTADJOVER = "firstAdjOver";
    private BigDecimal firstAdjOver;
    public static final String ONEQUARTERADJBUD = "oneQuarterAdjBud";
    private BigDecimal oneQuarterAdjBud;
    public static final String ONEQUARTERADJOVER = "oneQuarterAdjOver";
    private BigDecimal oneQuarterAdjOver;
    public static final String ONEMONTHADJBUD = "oneMonthAdjBud";
    private BigDecimal oneMonthAdjBud;
    public static final String TWOMONTHADJBUD = "twoMonthAdjBud";
    private BigDecimal twoMonthAdjBud;
    public static final String TWOMONTHADJOVER = "twoMonthAdjOver";
    private BigDecimal twoMonthAdjOver;
    public static final String ONEMONTHADJOVER = "oneMonthAdjOver";
    private BigDecimal oneMonthAdjOver;
    public static final String TWOQUARTERADJBUD = "twoQuarterAdjBud";
    private BigDecimal twoQuarterAdjBud;
    public static final String THREEMONTHADJBUD = "threeMonthAdjBud";
    private BigDecimal threeMonthAdjBud;
    public static final String THREEMONTHADJOVER = "threeMonthAdjOver";
    private BigDecimal threeMonthAdjOver;
    public static final String TWOQUARTERADJOVER = "twoQuarterAdjOver";
    private BigDecimal twoQuarterAdjOver;
    public static final String FOURMONTHADJBUD = "fourMonthAdjBud";
    private BigDecimal fourMonthAdjBud;
    public static final String FOURMONTHADJOVER = "fourMonthAdjOver";
    private BigDecimal fourMonthAdjOver;
    public static final String FIVEMONTHADJBUD = "fiveMonthAdjBud";
    private BigDecimal fiveMonthAdjBud;
    /**
     * Declarations here interleave months, halves and quarters; for example, sixMonthAdjOver sits
     * before lastAdjBud and fiveMonthAdjOver after it. Each field is reached only through its own
     * accessor, so moving a declaration changes nothing.
     */
    public static final String SIXMONTHADJOVER = "sixMonthAdjOver";
    private BigDecimal sixMonthAdjOver;
    public static final String LASTADJBUD = "lastAdjBud";
    private BigDecimal lastAdjBud;
    public static final String FIVEMONTHADJOVER = "fiveMonthAdjOver";
    private BigDecimal fiveMonthAdjOver;
    public static final String SIXMONTHADJBUD = "sixMonthAdjBud";
    private BigDecimal sixMonthAdjBud;
    public static final String SEVENMONTHADJBUD = "sevenMonthAdjBud";
    private BigDecimal sevenMonthAdjBud;
    public static final String LASTADJOVER = "lastAdjOver";
    private BigDecimal lastAdjOver;
    public static final String THREEQUARTERADJBUD = "threeQuarterAdjBud";
    private BigDecimal threeQuarterAdjBud;
    public static final String THREEQUARTERADJOVER = "threeQuarterAdjOver";
    private BigDecimal threeQuarterAdjOver;
    public static final String SEVENMONTHADJOVER = "sevenMonthAdjOver";
    private BigDecimal sevenMonthAdjOver;
    public static final String EIGHTMONTHADJBUD = "eightMonthAdjBud";
    private BigDecimal eightMonthAdjBud;
    public static final String EIGHTMONTHADJOVER = "eightMonthAdjOver";
    private BigDecimal eightMonthAdjOver;
    public static final String NINEMONTHADJBUD = "nineMonthAdjBud";
    private BigDecimal nineMonthAdjBud;
    public static final String NINEMONTHADJOVER = "nineMonthAdjOver";
    private BigDecimal nineMonthAdjOver;
    public static final String TENMONTHADJBUD = "tenMonthAdjBud";
    private BigDecimal tenMonthAdjBud;
    public static final String TENMONTHADJOVER = "tenMonthAdjOver";
    private BigDecimal tenMonthAdjOver;
    public static final String FOURQUARTERADJBUD = "fourQuarterAdjBud";
    private BigDecimal fourQuarterAdjBud;
    public static final String FOURQUARTERADJOVER = "fourQuarterAdjOver";
    private BigDecimal fourQuarterAdjOver;
    public static final String ELEVENMONTHADJBUD = "elevenMonthAdjBud";
    private BigDecimal elevenMonthAdjBud;
    public static final String ELEVENMONTHADJOVER = "elevenMonthAdjOver";
    private BigDecimal elevenMonthAdjOver;
    public static final String DECMONTHADJBUD = "decMonthAdjBud";
    private BigDecimal decMonthAdjBud;
    public static final String DECMONTHADJOVER = "decMonthAdjOver";
    private BigDecimal decMonthAdjOver;

    /**
     * The second quarter's budget, actual and balance fields are declared apart from the other
     * quarters, and their accessors come after all the adjusted ones. A search for one quarter's
     * fields should not stop at the first block it finds.
     */
    public static final String TWOQUARTERBUD = "twoQuarterBud";
    private BigDecimal twoQuarterBud;
    public static final String TWOQUARTERACTUAL = "twoQuarterActual";
    private BigDecimal twoQuarterActual;
    public static final String TWOQUARTERBALANCE = "twoQuarterBalance";
    private BigDecimal twoQuarterBalance;

    /**
     * The prior-year set starts here: a yearly figure, one per month, one per half and one per
     * quarter, plus compareAmount and a CmpOver per month, quarter and half. Some constant names
     * mix cases, such as ONEMONTHOldBUD, but each value is still the field's exact camel-case
     * name.
     */
    public static final String OLDTHISBUDGET="oldThisBudget";
    private BigDecimal oldThisBudget; //上年预算
    /**
     * Each month's prior-year budget is its own field, and nothing spreads oldThisBudget over the
     * months. With oldThisBudget set to 1200, a fresh oneMonthOldBud is still null, not 100.
     */
    public static final String ONEMONTHOldBUD="oneMonthOldBud";
    private BigDecimal oneMonthOldBud; //1月预算*
    public static final String TWOMONTHOldBUD="twoMonthOldBud";
    private BigDecimal twoMonthOldBud; //2月预算*
    public static final String THREEMONTHOldBUD="threeMonthOldBud";
    private BigDecimal threeMonthOldBud; //3月预算*
    public static final String FOURMONTHOldBUD="fourMonthOldBud";
    private BigDecimal fourMonthOldBud; //4月预算*
    public static final String FIVEMONTHOldBUD="fiveMonthOldBud";
    private BigDecimal fiveMonthOldBud; //5月预算*
    public static final String SIXMONTHOldBUD="sixMonthOldBud";
    private BigDecimal sixMonthOldBud; //6月预算*
    public static final String SEVENMONTHOldBUD="sevenMonthOldBud";
    private BigDecimal sevenMonthOldBud; //7月预算*
    public static final String EIGHTMONTHOldBUD="eightMonthOldBud";
    private BigDecimal eightMonthOldBud; //8月预算*
    public static final String NINEMONTHOldBUD="nineMonthOldBud";
    private BigDecimal nineMonthOldBud; //9月预算*
    public static final String TENMONTHOldBUD="tenMonthOldBud";
    private BigDecimal tenMonthOldBud; //10月预算*
    public static final String ELEVENMONTHOldBUD="elevenMonthOldBud";
    private BigDecimal elevenMonthOldBud; //11月预算*
    public static final String DECMONTHOldBUD="decMonthOldBud";
    private BigDecimal decMonthOldBud; //12月预算*
    /**
     * A single amount for the whole line, with no per-period variant. The CmpOver fields that
     * follow are separate, and nothing here adds compareAmount to, or subtracts it from, any other
     * amount to produce them.
     */
    public static final String COMPAREAMOUNT="compareAmount";
    private BigDecimal compareAmount; //可比性因素调整*
    public static final String FIRSTOLDBUD="firstOldBud";
    private BigDecimal firstOldBud; //上年预算上半年 *
    /**
     * The trailing numbers in the comments on the CmpOver fields follow declaration order, from 1
     * for firstCmpOver to 18 for decMonthCmpOver, not calendar order. A month's number cannot be
     * worked out from the month alone; fourMonthCmpOver, for example, carries 7.
     */
    public static final String FIRSTCMPOVER="firstCmpOver";
    private BigDecimal firstCmpOver; //可比结余1 *
    public static final String ONEQUARTEROLDBUD="oneQuarterOldBud";
    private BigDecimal oneQuarterOldBud; //上年预算1季度*
    public static final String ONEQUARTERCMPOVER="oneQuarterCmpOver";
    private BigDecimal oneQuarterCmpOver; //可比结余2*
    public static final String ONEMONTHCMPOVER="oneMonthCmpOver";
    private BigDecimal oneMonthCmpOver; //可比结余3*
    public static final String TWOMONTHCMPOVER="twoMonthCmpOver";
    private BigDecimal twoMonthCmpOver; //可比结余4*
    public static final String THREEMONTHCMPOVER="threeMonthCmpOver";
    private BigDecimal threeMonthCmpOver; //可比结余5*
    public static final String TWOQUARTEROLDBUD="twoQuarterOldBud";
    private BigDecimal twoQuarterOldBud; //上年预算2季度*
    public static final String TWOQUARTERCMPOVER="twoQuarterCmpOver";
    private BigDecimal twoQuarterCmpOver; //可比结余6*
    public static final String FOURMONTHCMPOVER="fourMonthCmpOver";
    private BigDecimal fourMonthCmpOver; //可比结余7*
    public static final String FIVEMONTHCMPOVER="fiveMonthCmpOver";
    private BigDecimal fiveMonthCmpOver; //可比结余8*
    public static final String SIXMONTHCMPOVER="sixMonthCmpOver";
    private BigDecimal sixMonthCmpOver; //可比结余9*
    public static final String LASTOLDBUD="lastOldBud";
    private BigDecimal lastOldBud; //上年预算下半年  *
    public static final String LASTCMPOVER="lastCmpOver";
    private BigDecimal lastCmpOver; //可比结余10*
    public static final String THREEQUARTEROLDBUD="threeQuarterOldBud";
    private BigDecimal threeQuarterOldBud; //上年预算3季度*
    public static final String THREEQUARTERCMPOVER="threeQuarterCmpOver";
    private BigDecimal threeQuarterCmpOver; //可比结余11*
    public static final String SEVENMONTHCMPOVER="sevenMonthCmpOver";
    private BigDecimal sevenMonthCmpOver; //可比结余12*
    public static final String EIGHTMONTHCMPOVER="eightMonthCmpOver";
    private BigDecimal eightMonthCmpOver; //可比结余13*
    public static final String NINEMONTHCMPOVER="nineMonthCmpOver";
    private BigDecimal nineMonthCmpOver; //可比结余14*
    public static final String FOURQUARTEROLDBUD="fourQuarterOldBud";
    private BigDecimal fourQuarterOldBud; //上年预算4季度*
    public static final String FOURQUARTERCMPOVER="fourQuarterCmpOver";
    private BigDecimal fourQuarterCmpOver; //可比结余15*
    public static final String TENMONTHCMPOVER="tenMonthCmpOver";
    private BigDecimal tenMonthCmpOver; //可比结余16*
    public static final String ELEVENMONTHCMPOVER="elevenMonthCmpOver";
    private BigDecimal elevenMonthCmpOver; //可比结余17*
    public static final String DECMONTHCMPOVER="decMonthCmpOver";
    private BigDecimal decMonthCmpOver; //可比结余18*

    /**
     * Every accessor from here down is a plain pass-through. The getter returns the field as
     * stored, and the setter replaces it with no null check, copy or range test, so a negative or
     * null amount is accepted and read back unchanged.
     */
    public String getAcctCode()
    {
        return acctCode;
    }

    public void setAcctCode(String acctCode)
    {
        this.acctCode = acctCode;
    }

    /**
     * Returns the stored name as is. An account line whose name was never set returns null rather
     * than an empty string.
     */
    public String getAcctName()
    {
        return acctName;
    }

    public void setAcctName(String acctName)
    {
        this.acctName = acctName;
    }

    /**
     * Handing out the stored BigDecimal leaves the field intact because BigDecimal is immutable. A
     * caller's add or subtract returns a new object and leaves lastActual as it was, so the result
     * must be passed back through setLastActual to be kept.
     */
    public BigDecimal getLastActual()
    {
        return lastActual;
    }

    public void setLastActual(BigDecimal lastActual)
    {
        this.lastActual = lastActual;
    }

    public BigDecimal getThisBudget()
    {
        return thisBudget;
    }

    public void setThisBudget(BigDecimal thisBudget)
    {
        this.thisBudget = thisBudget;
    }

    public BigDecimal getFirstHalfYearBud()
    {
        return firstHalfYearBud;
    }

    public void setFirstHalfYearBud(BigDecimal firstHalfYearBud)
    {
        this.firstHalfYearBud = firstHalfYearBud;
    }

    public BigDecimal getThisActual()
    {
        return thisActual;
    }

    public void setThisActual(BigDecimal thisActual)
    {
        this.thisActual = thisActual;
    }

    public BigDecimal getThisOver()
    {
        return thisOver;
    }

    /**
     * Replaces any earlier value outright. Calling it with 20 and then with 5 leaves 5, not 25,
     * because no setter here accumulates.
     */
    public void setThisOver(BigDecimal thisOver)
    {
        this.thisOver = thisOver;
    }

    public BigDecimal getFirstHalfYearActual()
    {
        return firstHalfYearActual;
    }

    public void setFirstHalfYearActual(BigDecimal firstHalfYearActual)
    {
        this.firstHalfYearActual = firstHalfYearActual;
    }

    public BigDecimal getFirstHalfYearOver()
    {
        return firstHalfYearOver;
    }

    public void setFirstHalfYearOver(BigDecimal firstHalfYearOver)
    {
        this.firstHalfYearOver = firstHalfYearOver;
    }

    public BigDecimal getOneQuarterBud()
    {
        return oneQuarterBud;
    }

    public void setOneQuarterBud(BigDecimal oneQuarterBud)
    {
        this.oneQuarterBud = oneQuarterBud;
    }

    public BigDecimal getOneMonthBud()
    {
        return oneMonthBud;
    }

    /**
     * Passing null returns the month to the unset state a fresh line has. It does not reset the
     * related oneMonthActual or oneMonthBalance.
     */
    public void setOneMonthBud(BigDecimal oneMonthBud)
    {
        this.oneMonthBud = oneMonthBud;
    }

    public BigDecimal getOneMonthActual()
    {
        return oneMonthActual;
    }

    public void setOneMonthActual(BigDecimal oneMonthActual)
    {
        this.oneMonthActual = oneMonthActual;
    }

    public BigDecimal getOneQuarterActual()
    {
        return oneQuarterActual;
    }

    public void setOneQuarterActual(BigDecimal oneQuarterActual)
    {
        this.oneQuarterActual = oneQuarterActual;
    }

    public BigDecimal getOneQuarterBalance()
    {
        return oneQuarterBalance;
    }

    public void setOneQuarterBalance(BigDecimal oneQuarterBalance)
    {
        this.oneQuarterBalance = oneQuarterBalance;
    }

    public BigDecimal getOneMonthBalance()
    {
        return oneMonthBalance;
    }

    public void setOneMonthBalance(BigDecimal oneMonthBalance)
    {
        this.oneMonthBalance = oneMonthBalance;
    }

    public BigDecimal getTwoMonthBud()
    {
        return twoMonthBud;
    }

    public void setTwoMonthBud(BigDecimal twoMonthBud)
    {
        this.twoMonthBud = twoMonthBud;
    }

    public BigDecimal getTwoMonthActual()
    {
        return twoMonthActual;
    }

    public void setTwoMonthActual(BigDecimal twoMonthActual)
    {
        this.twoMonthActual = twoMonthActual;
    }

    public BigDecimal getTwoMonthBalance()
    {
        return twoMonthBalance;
    }

    public void setTwoMonthBalance(BigDecimal twoMonthBalance)
    {
        this.twoMonthBalance = twoMonthBalance;
    }

    public BigDecimal getThreeMonthBud()
    {
        return threeMonthBud;
    }

    public void setThreeMonthBud(BigDecimal threeMonthBud)
    {
        this.threeMonthBud = threeMonthBud;
    }

    public BigDecimal getThreeMonthActual()
    {
        return threeMonthActual;
    }

    public void setThreeMonthActual(BigDecimal threeMonthActual)
    {
        this.threeMonthActual = threeMonthActual;
    }

    public BigDecimal getThreeMonthBalance()
    {
        return threeMonthBalance;
    }

    public void setThreeMonthBalance(BigDecimal threeMonthBalance)
    {
        this.threeMonthBalance = threeMonthBalance;
    }

    public BigDecimal getFourMonthBud()
    {
        return fourMonthBud;
    }

    public void setFourMonthBud(BigDecimal fourMonthBud)
    {
        this.fourMonthBud = fourMonthBud;
    }

    public BigDecimal getFourMonthActual()
    {
        return fourMonthActual;
    }

    public void setFourMonthActual(BigDecimal fourMonthActual)
    {
        this.fourMonthActual = fourMonthActual;
    }

    public BigDecimal getFourMonthBalance()
    {
        return fourMonthBalance;
    }

    public void setFourMonthBalance(BigDecimal fourMonthBalance)
    {
        this.fourMonthBalance = fourMonthBalance;
    }

    public BigDecimal getFiveMonthBud()
    {
        return fiveMonthBud;
    }

    public void setFiveMonthBud(BigDecimal fiveMonthBud)
    {
        this.fiveMonthBud = fiveMonthBud;
    }

    public BigDecimal getFiveMonthActual()
    {
        return fiveMonthActual;
    }

    public void setFiveMonthActual(BigDecimal fiveMonthActual)
    {
        this.fiveMonthActual = fiveMonthActual;
    }

    public BigDecimal getFiveMonthBalance()
    {
        return fiveMonthBalance;
    }

    public void setFiveMonthBalance(BigDecimal fiveMonthBalance)
    {
        this.fiveMonthBalance = fiveMonthBalance;
    }

    public BigDecimal getSixMonthBalance()
    {
        return sixMonthBalance;
    }

    public void setSixMonthBalance(BigDecimal sixMonthBalance)
    {
        this.sixMonthBalance = sixMonthBalance;
    }

    public BigDecimal getSixMonthBud()
    {
        return sixMonthBud;
    }

    public void setSixMonthBud(BigDecimal sixMonthBud)
    {
        this.sixMonthBud = sixMonthBud;
    }

    public BigDecimal getSixMonthActual()
    {
        return sixMonthActual;
    }

    public void setSixMonthActual(BigDecimal sixMonthActual)
    {
        this.sixMonthActual = sixMonthActual;
    }

    public BigDecimal getSevenMonthBud()
    {
        return sevenMonthBud;
    }

    public void setSevenMonthBud(BigDecimal sevenMonthBud)
    {
        this.sevenMonthBud = sevenMonthBud;
    }

    public BigDecimal getSevenMonthActual()
    {
        return sevenMonthActual;
    }

    public void setSevenMonthActual(BigDecimal sevenMonthActual)
    {
        this.sevenMonthActual = sevenMonthActual;
    }

    public BigDecimal getSevenMonthBalance()
    {
        return sevenMonthBalance;
    }

    public void setSevenMonthBalance(BigDecimal sevenMonthBalance)
    {
        this.sevenMonthBalance = sevenMonthBalance;
    }

    public BigDecimal getEightMonthBud()
    {
        return eightMonthBud;
    }

    public void setEightMonthBud(BigDecimal eightMonthBud)
    {
        this.eightMonthBud = eightMonthBud;
    }

    public BigDecimal getEightMonthActual()
    {
        return eightMonthActual;
    }

    public void setEightMonthActual(BigDecimal eightMonthActual)
    {
        this.eightMonthActual = eightMonthActual;
    }

    public BigDecimal getEightMonthBalance()
    {
        return eightMonthBalance;
    }

    public void setEightMonthBalance(BigDecimal eightMonthBalance)
    {
        this.eightMonthBalance = eightMonthBalance;
    }

    public BigDecimal getNineMonthBud()
    {
        return nineMonthBud;
    }

    public void setNineMonthBud(BigDecimal nineMonthBud)
    {
        this.nineMonthBud = nineMonthBud;
    }

    public BigDecimal getNineMonthActual()
    {
        return nineMonthActual;
    }

    public void setNineMonthActual(BigDecimal nineMonthActual)
    {
        this.nineMonthActual = nineMonthActual;
    }

    public BigDecimal getNineMonthBalance()
    {
        return nineMonthBalance;
    }

    public void setNineMonthBalance(BigDecimal nineMonthBalance)
    {
        this.nineMonthBalance = nineMonthBalance;
    }

    public BigDecimal getThreeQuarterActual()
    {
        return threeQuarterActual;
    }

    public void setThreeQuarterActual(BigDecimal threeQuarterActual)
    {
        this.threeQuarterActual = threeQuarterActual;
    }

    public BigDecimal getThreeQuarterBud()
    {
        return threeQuarterBud;
    }

    public void setThreeQuarterBud(BigDecimal threeQuarterBud)
    {
        this.threeQuarterBud = threeQuarterBud;
    }

    public BigDecimal getThreeQuarterBalance()
    {
        return threeQuarterBalance;
    }

    public void setThreeQuarterBalance(BigDecimal threeQuarterBalance)
    {
        this.threeQuarterBalance = threeQuarterBalance;
    }

    public BigDecimal getLastHalfYearBud()
    {
        return lastHalfYearBud;
    }

    public void setLastHalfYearBud(BigDecimal lastHalfYearBud)
    {
        this.lastHalfYearBud = lastHalfYearBud;
    }

    public BigDecimal getLastHalfYearActual()
    {
        return lastHalfYearActual;
    }

    public void setLastHalfYearActual(BigDecimal lastHalfYearActual)
    {
        this.lastHalfYearActual = lastHalfYearActual;
    }

    public BigDecimal getLastHalfYearOver()
    {
        return lastHalfYearOver;
    }

    public void setLastHalfYearOver(BigDecimal lastHalfYearOver)
    {
        this.lastHalfYearOver = lastHalfYearOver;
    }

    public BigDecimal getFourQuarterBud()
    {
        return fourQuarterBud;
    }

    public void setFourQuarterBud(BigDecimal fourQuarterBud)
    {
        this.fourQuarterBud = fourQuarterBud;
    }

    public BigDecimal getFourQuarterBalance()
    {
        return fourQuarterBalance;
    }

    public void setFourQuarterBalance(BigDecimal fourQuarterBalance)
    {
        this.fourQuarterBalance = fourQuarterBalance;
    }

    public BigDecimal getFourQuarterActual()
    {
        return fourQuarterActual;
    }

    public void setFourQuarterActual(BigDecimal fourQuarterActual)
    {
        this.fourQuarterActual = fourQuarterActual;
    }

    public BigDecimal getTenMonthBud()
    {
        return tenMonthBud;
    }

    public void setTenMonthBud(BigDecimal tenMonthBud)
    {
        this.tenMonthBud = tenMonthBud;
    }

    public BigDecimal getTenMonthActual()
    {
        return tenMonthActual;
    }

    public void setTenMonthActual(BigDecimal tenMonthActual)
    {
        this.tenMonthActual = tenMonthActual;
    }

    public BigDecimal getTenMonthBalance()
    {
        return tenMonthBalance;
    }

    public void setTenMonthBalance(BigDecimal tenMonthBalance)
    {
        this.tenMonthBalance = tenMonthBalance;
    }

    public BigDecimal getElevenMonthBud()
    {
        return elevenMonthBud;
    }

    public void setElevenMonthBud(BigDecimal elevenMonthBud)
    {
        this.elevenMonthBud = elevenMonthBud;
    }

    public BigDecimal getElevenMonthActual()
    {
        return elevenMonthActual;
    }

    public void setElevenMonthActual(BigDecimal elevenMonthActual)
    {
        this.elevenMonthActual = elevenMonthActual;
    }

    public BigDecimal getElevenMonthBalance()
    {
        return elevenMonthBalance;
    }

    public void setElevenMonthBalance(BigDecimal elevenMonthBalance)
    {
        this.elevenMonthBalance = elevenMonthBalance;
    }

    /**
     * Month 12 is reached through the dec prefix, and there is no getTwelveMonthBud. A caller that
     * builds getter names from month words finds no such method for month 12.
     */
    public BigDecimal getDecMonthBud()
    {
        return decMonthBud;
    }

    public void setDecMonthBud(BigDecimal decMonthBud)
    {
        this.decMonthBud = decMonthBud;
    }

    public BigDecimal getDecMonthActual()
    {
        return decMonthActual;
    }

    public void setDecMonthActual(BigDecimal decMonthActual)
    {
        this.decMonthActual = decMonthActual;
    }

    public BigDecimal getDecMonthBalance()
    {
        return decMonthBalance;
    }

    public void setDecMonthBalance(BigDecimal decMonthBalance)
    {
        this.decMonthBalance = decMonthBalance;
    }

    public CmpAndProAccountLineVO getAcctOid()
    {
        return acctOid;
    }

    /**
     * Does not read the given object to refresh acctCode or acctName; those keep whatever was last
     * set.
     */
    public void setAcctOid(CmpAndProAccountLineVO acctOid)
    {
        this.acctOid = acctOid;
    }

    public BigDecimal getAdjustBudget()
    {
        return adjustBudget;
    }

    public void setAdjustBudget(BigDecimal adjustBudget)
    {
        this.adjustBudget = adjustBudget;
    }

    public BigDecimal getAdjustAmount()
    {
        return adjustAmount;
    }

    public void setAdjustAmount(BigDecimal adjustAmount)
    {
        this.adjustAmount = adjustAmount;
    }

    /**
     * Returns the adjusted first-half budget as stored. It is not firstHalfYearBud plus
     * adjustAmount, and it stays null until setFirstAdjBud is called, even when both of those are
     * set.
     */
    public BigDecimal getFirstAdjBud()
    {
        return firstAdjBud;
    }

    public void setFirstAdjBud(BigDecimal firstAdjBud)
    {
        this.firstAdjBud = firstAdjBud;
    }

    public BigDecimal getFirstAdjOver()
    {
        return firstAdjOver;
    }

    public void setFirstAdjOver(BigDecimal firstAdjOver)
    {
        this.firstAdjOver = firstAdjOver;
    }

    public BigDecimal getOneQuarterAdjBud()
    {
        return oneQuarterAdjBud;
    }

    public void setOneQuarterAdjBud(BigDecimal oneQuarterAdjBud)
    {
        this.oneQuarterAdjBud = oneQuarterAdjBud;
    }

    public BigDecimal getOneQuarterAdjOver()
    {
        return oneQuarterAdjOver;
    }

    public void setOneQuarterAdjOver(BigDecimal oneQuarterAdjOver)
    {
        this.oneQuarterAdjOver = oneQuarterAdjOver;
    }

    public BigDecimal getOneMonthAdjBud()
    {
        return oneMonthAdjBud;
    }

    public void setOneMonthAdjBud(BigDecimal oneMonthAdjBud)
    {
        this.oneMonthAdjBud = oneMonthAdjBud;
    }

    public BigDecimal getTwoMonthAdjBud()
    {
        return twoMonthAdjBud;
    }

    public void setTwoMonthAdjBud(BigDecimal twoMonthAdjBud)
    {
        this.twoMonthAdjBud = twoMonthAdjBud;
    }

    public BigDecimal getTwoMonthAdjOver()
    {
        return twoMonthAdjOver;
    }

    public void setTwoMonthAdjOver(BigDecimal twoMonthAdjOver)
    {
        this.twoMonthAdjOver = twoMonthAdjOver;
    }

    public BigDecimal getOneMonthAdjOver()
    {
        return oneMonthAdjOver;
    }

    public void setOneMonthAdjOver(BigDecimal oneMonthAdjOver)
    {
        this.oneMonthAdjOver = oneMonthAdjOver;
    }

    public BigDecimal getTwoQuarterAdjBud()
    {
        return twoQuarterAdjBud;
    }

    public void setTwoQuarterAdjBud(BigDecimal twoQuarterAdjBud)
    {
        this.twoQuarterAdjBud = twoQuarterAdjBud;
    }

    public BigDecimal getThreeMonthAdjBud()
    {
        return threeMonthAdjBud;
    }

    public void setThreeMonthAdjBud(BigDecimal threeMonthAdjBud)
    {
        this.threeMonthAdjBud = threeMonthAdjBud;
    }

    public BigDecimal getThreeMonthAdjOver()
    {
        return threeMonthAdjOver;
    }

    public void setThreeMonthAdjOver(BigDecimal threeMonthAdjOver)
    {
        this.threeMonthAdjOver = threeMonthAdjOver;
    }

    public BigDecimal getTwoQuarterAdjOver()
    {
        return twoQuarterAdjOver;
    }

    public void setTwoQuarterAdjOver(BigDecimal twoQuarterAdjOver)
    {
        this.twoQuarterAdjOver = twoQuarterAdjOver;
    }

    public BigDecimal getFourMonthAdjBud()
    {
        return fourMonthAdjBud;
    }

    public void setFourMonthAdjBud(BigDecimal fourMonthAdjBud)
    {
        this.fourMonthAdjBud = fourMonthAdjBud;
    }

    public BigDecimal getFourMonthAdjOver()
    {
        return fourMonthAdjOver;
    }

    public void setFourMonthAdjOver(BigDecimal fourMonthAdjOver)
    {
        this.fourMonthAdjOver = fourMonthAdjOver;
    }

    public BigDecimal getFiveMonthAdjBud()
    {
        return fiveMonthAdjBud;
    }

    public void setFiveMonthAdjBud(BigDecimal fiveMonthAdjBud)
    {
        this.fiveMonthAdjBud = fiveMonthAdjBud;
    }

    public BigDecimal getSixMonthAdjOver()
    {
        return sixMonthAdjOver;
    }

    public void setSixMonthAdjOver(BigDecimal sixMonthAdjOver)
    {
        this.sixMonthAdjOver = sixMonthAdjOver;
    }

    public BigDecimal getLastAdjBud()
    {
        return lastAdjBud;
    }

    public void setLastAdjBud(BigDecimal lastAdjBud)
    {
        this.lastAdjBud = lastAdjBud;
    }

    public BigDecimal getFiveMonthAdjOver()
    {
        return fiveMonthAdjOver;
    }

    public void setFiveMonthAdjOver(BigDecimal fiveMonthAdjOver)
    {
        this.fiveMonthAdjOver = fiveMonthAdjOver;
    }

    public BigDecimal getSixMonthAdjBud()
    {
        return sixMonthAdjBud;
    }

    public void setSixMonthAdjBud(BigDecimal sixMonthAdjBud)
    {
        this.sixMonthAdjBud = sixMonthAdjBud;
    }

    public BigDecimal getSevenMonthAdjBud()
    {
        return sevenMonthAdjBud;
    }

    public void setSevenMonthAdjBud(BigDecimal sevenMonthAdjBud)
    {
        this.sevenMonthAdjBud = sevenMonthAdjBud;
    }

    public BigDecimal getLastAdjOver()
    {
        return lastAdjOver;
    }

    public void setLastAdjOver(BigDecimal lastAdjOver)
    {
        this.lastAdjOver = lastAdjOver;
    }

    public BigDecimal getThreeQuarterAdjBud()
    {
        return threeQuarterAdjBud;
    }

    public void setThreeQuarterAdjBud(BigDecimal threeQuarterAdjBud)
    {
        this.threeQuarterAdjBud = threeQuarterAdjBud;
    }

    public BigDecimal getThreeQuarterAdjOver()
    {
        return threeQuarterAdjOver;
    }

    public void setThreeQuarterAdjOver(BigDecimal threeQuarterAdjOver)
    {
        this.threeQuarterAdjOver = threeQuarterAdjOver;
    }

    public BigDecimal getSevenMonthAdjOver()
    {
        return sevenMonthAdjOver;
    }

    public void setSevenMonthAdjOver(BigDecimal sevenMonthAdjOver)
    {
        this.sevenMonthAdjOver = sevenMonthAdjOver;
    }

    public BigDecimal getEightMonthAdjBud()
    {
        return eightMonthAdjBud;
    }

    public void setEightMonthAdjBud(BigDecimal eightMonthAdjBud)
    {
        this.eightMonthAdjBud = eightMonthAdjBud;
    }

    public BigDecimal getEightMonthAdjOver()
    {
        return eightMonthAdjOver;
    }

    public void setEightMonthAdjOver(BigDecimal eightMonthAdjOver)
    {
        this.eightMonthAdjOver = eightMonthAdjOver;
    }

    public BigDecimal getNineMonthAdjBud()
    {
        return nineMonthAdjBud;
    }

    public void setNineMonthAdjBud(BigDecimal nineMonthAdjBud)
    {
        this.nineMonthAdjBud = nineMonthAdjBud;
    }

    public BigDecimal getNineMonthAdjOver()
    {
        return nineMonthAdjOver;
    }

    public void setNineMonthAdjOver(BigDecimal nineMonthAdjOver)
    {
        this.nineMonthAdjOver = nineMonthAdjOver;
    }

    public BigDecimal getTenMonthAdjBud()
    {
        return tenMonthAdjBud;
    }

    public void setTenMonthAdjBud(BigDecimal tenMonthAdjBud)
    {
        this.tenMonthAdjBud = tenMonthAdjBud;
    }

    public BigDecimal getTenMonthAdjOver()
    {
        return tenMonthAdjOver;
    }

    public void setTenMonthAdjOver(BigDecimal tenMonthAdjOver)
    {
        this.tenMonthAdjOver = tenMonthAdjOver;
    }

    public BigDecimal getFourQuarterAdjBud()
    {
        return fourQuarterAdjBud;
    }

    public void setFourQuarterAdjBud(BigDecimal fourQuarterAdjBud)
    {
        this.fourQuarterAdjBud = fourQuarterAdjBud;
    }

    public BigDecimal getFourQuarterAdjOver()
    {
        return fourQuarterAdjOver;
    }

    public void setFourQuarterAdjOver(BigDecimal fourQuarterAdjOver)
    {
        this.fourQuarterAdjOver = fourQuarterAdjOver;
    }

    public BigDecimal getElevenMonthAdjBud()
    {
        return elevenMonthAdjBud;
    }

    public void setElevenMonthAdjBud(BigDecimal elevenMonthAdjBud)
    {
        this.elevenMonthAdjBud = elevenMonthAdjBud;
    }

    public BigDecimal getElevenMonthAdjOver()
    {
        return elevenMonthAdjOver;
    }

    public void setElevenMonthAdjOver(BigDecimal elevenMonthAdjOver)
    {
        this.elevenMonthAdjOver = elevenMonthAdjOver;
    }

    public BigDecimal getDecMonthAdjBud()
    {
        return decMonthAdjBud;
    }

    public void setDecMonthAdjBud(BigDecimal decMonthAdjBud)
    {
        this.decMonthAdjBud = decMonthAdjBud;
    }

    public BigDecimal getDecMonthAdjOver()
    {
        return decMonthAdjOver;
    }

    public void setDecMonthAdjOver(BigDecimal decMonthAdjOver)
    {
        this.decMonthAdjOver = decMonthAdjOver;
    }

    /**
     * Belongs to the block declared after the adjusted amounts. It is an ordinary stored value
     * like the other quarters' budgets and is not the sum of fourMonthBud, fiveMonthBud and
     * sixMonthBud.
     */
    public BigDecimal getTwoQuarterBud()
    {
        return twoQuarterBud;
    }

    public void setTwoQuarterBud(BigDecimal twoQuarterBud)
    {
        this.twoQuarterBud = twoQuarterBud;
    }

    public BigDecimal getTwoQuarterActual()
    {
        return twoQuarterActual;
    }

    public void setTwoQuarterActual(BigDecimal twoQuarterActual)
    {
        this.twoQuarterActual = twoQuarterActual;
    }

    public BigDecimal getTwoQuarterBalance()
    {
        return twoQuarterBalance;
    }

    public void setTwoQuarterBalance(BigDecimal twoQuarterBalance)
    {
        this.twoQuarterBalance = twoQuarterBalance;
    }

    /**
     * Reference to the header this line belongs to. The getter returns that same object, and
     * nothing here touches the header object itself, so linking the header to the line is left to
     * the caller.
     */
    private DeptBudgetSetVO parent;

    public DeptBudgetSetVO getParent()
    {
        return parent;
    }

    /**
     * Does not update parentId. A line given a parent through this setter still returns whatever
     * parentId was last set, which is null on a fresh line, so code that keys lines by parentId
     * must set that as well.
     */
    public void setParent(DeptBudgetSetVO parent)
    {
        this.parent = parent;
    }

    /**
     * There is a name constant for parentId and for struId but none for parent. A property lookup
     * through these constants therefore reaches the header's id string, not the header object.
     */
    public static final String PARENTID = "parentId";
    private String parentId;

    /**
     * Returns the id string alone; it is not read from parent, so it can disagree with the header
     * reference when only one of the two was set.
     */
    public String getParentId()
    {
        return parentId;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    /**
     * A plain string with no link to parent or parentId. Nothing here checks its form or whether
     * it is empty.
     */
    public static final String STRUID = "struId";
    private String struId;

    public String getStruId()
    {
        return struId;
    }

    public void setStruId(String struId)
    {
        this.struId = struId;
    }

    /**
     * The prior-year accessors follow the same pass-through pattern as those above. Their deeper
     * indentation does not change scope: each is still a direct member of this class.
     */
    public BigDecimal getOldThisBudget()
        {
            return oldThisBudget;
        }

        public void setOldThisBudget(BigDecimal oldThisBudget)
        {
            this.oldThisBudget = oldThisBudget;
        }

        public BigDecimal getOneMonthOldBud()
        {
            return oneMonthOldBud;
        }

        public void setOneMonthOldBud(BigDecimal oneMonthOldBud)
        {
            this.oneMonthOldBud = oneMonthOldBud;
        }

        public BigDecimal getTwoMonthOldBud()
        {
            return twoMonthOldBud;
        }

        public void setTwoMonthOldBud(BigDecimal twoMonthOldBud)
        {
            this.twoMonthOldBud = twoMonthOldBud;
        }

        public BigDecimal getThreeMonthOldBud()
        {
            return threeMonthOldBud;
        }

        public void setThreeMonthOldBud(BigDecimal threeMonthOldBud)
        {
            this.threeMonthOldBud = threeMonthOldBud;
        }

        public BigDecimal getFourMonthOldBud()
        {
            return fourMonthOldBud;
        }

        public void setFourMonthOldBud(BigDecimal fourMonthOldBud)
        {
            this.fourMonthOldBud = fourMonthOldBud;
        }

        public BigDecimal getFiveMonthOldBud()
        {
            return fiveMonthOldBud;
        }

        public void setFiveMonthOldBud(BigDecimal fiveMonthOldBud)
        {
            this.fiveMonthOldBud = fiveMonthOldBud;
        }

        public BigDecimal getSixMonthOldBud()
        {
            return sixMonthOldBud;
        }

        public void setSixMonthOldBud(BigDecimal sixMonthOldBud)
        {
            this.sixMonthOldBud = sixMonthOldBud;
        }

        public BigDecimal getSevenMonthOldBud()
        {
            return sevenMonthOldBud;
        }

        public void setSevenMonthOldBud(BigDecimal sevenMonthOldBud)
        {
            this.sevenMonthOldBud = sevenMonthOldBud;
        }

        public BigDecimal getEightMonthOldBud()
        {
            return eightMonthOldBud;
        }

        public void setEightMonthOldBud(BigDecimal eightMonthOldBud)
        {
            this.eightMonthOldBud = eightMonthOldBud;
        }

        public BigDecimal getNineMonthOldBud()
        {
            return nineMonthOldBud;
        }

        public void setNineMonthOldBud(BigDecimal nineMonthOldBud)
        {
            this.nineMonthOldBud = nineMonthOldBud;
        }

        public BigDecimal getTenMonthOldBud()
        {
            return tenMonthOldBud;
        }

        public void setTenMonthOldBud(BigDecimal tenMonthOldBud)
        {
            this.tenMonthOldBud = tenMonthOldBud;
        }

        public BigDecimal getElevenMonthOldBud()
        {
            return elevenMonthOldBud;
        }

        public void setElevenMonthOldBud(BigDecimal elevenMonthOldBud)
        {
            this.elevenMonthOldBud = elevenMonthOldBud;
        }

        public BigDecimal getDecMonthOldBud()
        {
            return decMonthOldBud;
        }

        public void setDecMonthOldBud(BigDecimal decMonthOldBud)
        {
            this.decMonthOldBud = decMonthOldBud;
        }

        /**
         * Returns compareAmount exactly as stored, which is null until its setter has been called.
         */
        public BigDecimal getCompareAmount()
        {
            return compareAmount;
        }

        public void setCompareAmount(BigDecimal compareAmount)
        {
            this.compareAmount = compareAmount;
        }

        public BigDecimal getFirstOldBud()
        {
            return firstOldBud;
        }

        public void setFirstOldBud(BigDecimal firstOldBud)
        {
            this.firstOldBud = firstOldBud;
        }

        /**
         * Like the over and balance fields, each CmpOver is stored rather than computed from an
         * OldBud field and compareAmount. With firstOldBud 100 and compareAmount 10, this still
         * returns whatever was last stored through setFirstCmpOver.
         */
        public BigDecimal getFirstCmpOver()
        {
            return firstCmpOver;
        }

        public void setFirstCmpOver(BigDecimal firstCmpOver)
        {
            this.firstCmpOver = firstCmpOver;
        }

        public BigDecimal getOneQuarterOldBud()
        {
            return oneQuarterOldBud;
        }

        public void setOneQuarterOldBud(BigDecimal oneQuarterOldBud)
        {
            this.oneQuarterOldBud = oneQuarterOldBud;
        }

        public BigDecimal getOneQuarterCmpOver()
        {
            return oneQuarterCmpOver;
        }

        public void setOneQuarterCmpOver(BigDecimal oneQuarterCmpOver)
        {
            this.oneQuarterCmpOver = oneQuarterCmpOver;
        }

        public BigDecimal getOneMonthCmpOver()
        {
            return oneMonthCmpOver;
        }

        public void setOneMonthCmpOver(BigDecimal oneMonthCmpOver)
        {
            this.oneMonthCmpOver = oneMonthCmpOver;
        }

        public BigDecimal getTwoMonthCmpOver()
        {
            return twoMonthCmpOver;
        }

        public void setTwoMonthCmpOver(BigDecimal twoMonthCmpOver)
        {
            this.twoMonthCmpOver = twoMonthCmpOver;
        }

        public BigDecimal getThreeMonthCmpOver()
        {
            return threeMonthCmpOver;
        }

        public void setThreeMonthCmpOver(BigDecimal threeMonthCmpOver)
        {
            this.threeMonthCmpOver = threeMonthCmpOver;
        }

        public BigDecimal getTwoQuarterOldBud()
        {
            return twoQuarterOldBud;
        }

        public void setTwoQuarterOldBud(BigDecimal twoQuarterOldBud)
        {
            this.twoQuarterOldBud = twoQuarterOldBud;
        }

        public BigDecimal getTwoQuarterCmpOver()
        {
            return twoQuarterCmpOver;
        }

        public void setTwoQuarterCmpOver(BigDecimal twoQuarterCmpOver)
        {
            this.twoQuarterCmpOver = twoQuarterCmpOver;
        }

        public BigDecimal getFourMonthCmpOver()
        {
            return fourMonthCmpOver;
        }

        public void setFourMonthCmpOver(BigDecimal fourMonthCmpOver)
        {
            this.fourMonthCmpOver = fourMonthCmpOver;
        }

        public BigDecimal getFiveMonthCmpOver()
        {
            return fiveMonthCmpOver;
        }

        public void setFiveMonthCmpOver(BigDecimal fiveMonthCmpOver)
        {
            this.fiveMonthCmpOver = fiveMonthCmpOver;
        }

        public BigDecimal getSixMonthCmpOver()
        {
            return sixMonthCmpOver;
        }

        public void setSixMonthCmpOver(BigDecimal sixMonthCmpOver)
        {
            this.sixMonthCmpOver = sixMonthCmpOver;
        }

        /**
         * The last-half prior-year figure is kept apart from firstOldBud and oldThisBudget.
         * Nothing here checks that firstOldBud plus lastOldBud equals oldThisBudget, so with 500
         * and 600 stored, oldThisBudget may still hold any value, including null.
         */
        public BigDecimal getLastOldBud()
        {
            return lastOldBud;
        }

        public void setLastOldBud(BigDecimal lastOldBud)
        {
            this.lastOldBud = lastOldBud;
        }

        public BigDecimal getLastCmpOver()
        {
            return lastCmpOver;
        }

        public void setLastCmpOver(BigDecimal lastCmpOver)
        {
            this.lastCmpOver = lastCmpOver;
        }

        public BigDecimal getThreeQuarterOldBud()
        {
            return threeQuarterOldBud;
        }

        public void setThreeQuarterOldBud(BigDecimal threeQuarterOldBud)
        {
            this.threeQuarterOldBud = threeQuarterOldBud;
        }

        public BigDecimal getThreeQuarterCmpOver()
        {
            return threeQuarterCmpOver;
        }

        public void setThreeQuarterCmpOver(BigDecimal threeQuarterCmpOver)
        {
            this.threeQuarterCmpOver = threeQuarterCmpOver;
        }

        public BigDecimal getSevenMonthCmpOver()
        {
            return sevenMonthCmpOver;
        }

        public void setSevenMonthCmpOver(BigDecimal sevenMonthCmpOver)
        {
            this.sevenMonthCmpOver = sevenMonthCmpOver;
        }

        public BigDecimal getEightMonthCmpOver()
        {
            return eightMonthCmpOver;
        }

        public void setEightMonthCmpOver(BigDecimal eightMonthCmpOver)
        {
            this.eightMonthCmpOver = eightMonthCmpOver;
        }

        public BigDecimal getNineMonthCmpOver()
        {
            return nineMonthCmpOver;
        }

        public void setNineMonthCmpOver(BigDecimal nineMonthCmpOver)
        {
            this.nineMonthCmpOver = nineMonthCmpOver;
        }

        public BigDecimal getFourQuarterOldBud()
        {
            return fourQuarterOldBud;
        }

        public void setFourQuarterOldBud(BigDecimal fourQuarterOldBud)
        {
            this.fourQuarterOldBud = fourQuarterOldBud;
        }

        public BigDecimal getFourQuarterCmpOver()
        {
            return fourQuarterCmpOver;
        }

        public void setFourQuarterCmpOver(BigDecimal fourQuarterCmpOver)
        {
            this.fourQuarterCmpOver = fourQuarterCmpOver;
        }

        public BigDecimal getTenMonthCmpOver()
        {
            return tenMonthCmpOver;
        }

        public void setTenMonthCmpOver(BigDecimal tenMonthCmpOver)
        {
            this.tenMonthCmpOver = tenMonthCmpOver;
        }

        public BigDecimal getElevenMonthCmpOver()
        {
            return elevenMonthCmpOver;
        }

        public void setElevenMonthCmpOver(BigDecimal elevenMonthCmpOver)
        {
            this.elevenMonthCmpOver = elevenMonthCmpOver;
        }

        public BigDecimal getDecMonthCmpOver()
        {
            return decMonthCmpOver;
        }

        public void setDecMonthCmpOver(BigDecimal decMonthCmpOver)
        {
            this.decMonthCmpOver = decMonthCmpOver;
        }

    /**
     * Uses the is prefix because the field is a primitive boolean, which the JavaBeans convention
     * reads as the property adjustFlag. A tool following that convention looks for this method,
     * not for getAdjustFlag.
     */
    public boolean isAdjustFlag()
        {
            return adjustFlag;
        }

        /**
         * Changes only this line's flag. It leaves adjustBudget, adjustAmount and every AdjBud and
         * AdjOver field as they were, so setting it to false does not clear adjusted amounts
         * already stored.
         */
        public void setAdjustFlag(boolean adjustFlag)
        {
            this.adjustFlag = adjustFlag;
        }

}
