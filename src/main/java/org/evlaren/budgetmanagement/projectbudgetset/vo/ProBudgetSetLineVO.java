/*
 * Holds one line of a project budget set as a mutable bean: an account, a version string, yearly
 * budget and actual totals, and for each month, quarter and half year a budget, actual and balance
 * or over figure. It also carries parallel adjustment, old-edition and comparison figures. Each
 * getter and setter only returns or stores the field as given, with no checks, copies or computed
 * values, so any relation between figures must be kept by the code that fills the line. Each
 * public string constant holds the property name of the field declared below it, and the header is
 * linked both by object and by id, each set on its own.
 */
package org.evlaren.budgetmanagement.projectbudgetset.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * Inherits whatever HdVoucherDetailVO declares and adds only the fields below. The public
 * no-argument constructor and the is/get/set pairs follow JavaBeans naming, so each constant's
 * string resolves to one accessor pair: HALFYEAR, "halfYear", maps to isHalfYear and setHalfYear,
 * and ONEMONTHOldBUD, "oneMonthOldBud", maps to getOneMonthOldBud and setOneMonthOldBud. If a
 * field is renamed without its constant, lookups by that string stop finding the property, so the
 * two must change together.
 */
public class ProBudgetSetLineVO extends HdVoucherDetailVO
{
    /**
     * Project budget Adjust Line Flag
     */
	private boolean adjustFlag = false;
    /**
     * Project budget Line Month Display
     */
	public static final String MONTH = "month";
    /**
     * A primitive boolean, so it starts false and can never be null, unlike every BigDecimal field
     * here. A line that nobody has configured therefore reports no month display.
     */
    private boolean month;
    /**
     * Project budget Line Quarter Display
     */
	public static final String QUARTER = "quarter";
    /**
     * Stored on its own: nothing in this class makes month, quarter and halfYear exclusive. Any
     * mix of the three, including all true or all false, is accepted and returned unchanged.
     */
    private boolean quarter;
    /**
     * Project budget Line HalfYear Display
     */
	public static final String HALFYEAR = "halfYear";
    /**
     * The bean property name is halfYear, which matches the HALFYEAR constant, because the
     * is-prefixed getter isHalfYear yields the property name by lowering only the first letter of
     * HalfYear.
     */
    private boolean halfYear;
    /**
     * Project budget Line Account Display
     */
    public static final String ACCTOID = "acctOid";
    /**
     * Holds a whole ProjectAccountLineVO object rather than an id string, even though the property
     * is named acctOid. Setting it changes neither acctName nor acctCode, so a caller that swaps
     * the account must also update those two strings.
     */
    private ProjectAccountLineVO acctOid;
    /**
     * Project budget Line Account Name Display
     */
    public static final String ACCTNAME = "acctName";
    /**
     * Kept apart from acctOid. Nothing here derives the name from the account object, so the two
     * can drift apart if only one of them is set.
     */
    private String acctName;
    /**
     * Budget Line Version
     */
    public static final String VERSION = "version";
    /**
     * A free string. This class enforces no format and compares it with nothing, so any ordering
     * or matching of versions happens in the code that reads it.
     */
    private String version;
    /**
     * Budget Line This Year Budget Amount
     */
    public static final String THISBUDGET = "thisBudget";
    /**
     * Starts null, as does every BigDecimal field in this class, because none has an initializer.
     * A caller doing arithmetic on it must first check for null or substitute BigDecimal.ZERO,
     * otherwise add or subtract throws NullPointerException.
     */
    private BigDecimal thisBudget;
    /**
     * Budget Line Last Actual Amount
     */
    public static final String LASTACTUAL = "lastActual";
    private BigDecimal lastActual;
    /**
     * Budget Line This Year Actual Amount
     */
    public static final String THISACTUAL = "thisActual";
    private BigDecimal thisActual;
    /**
     * Budget Line This Year Over Amount
     */
    public static final String THISOVER = "thisOver";
    /**
     * Not computed from thisBudget and thisActual here. The class stores whatever figure the
     * caller puts in and returns it unchanged, so a stale value stays until someone sets a new
     * one.
     */
    private BigDecimal thisOver;
    /**
     * Budget Line First half this year Budget
     */
    public static final String FIRSTHALFYEARBUD = "firstHalfYearBud";
    /**
     * The first half-year figures (budget, over, actual) sit among the quarter and month fields
     * rather than in a block of their own. Declaration order has no effect on get, set or name
     * lookups.
     */
    private BigDecimal firstHalfYearBud;
    /**
     * Budget Line First half this year Over
     */
    public static final String FIRSTHALFYEAROVER = "firstHalfYearOver";
    private BigDecimal firstHalfYearOver;
    /**
     * Budget Line One Quarter Budget
     */
    public static final String ONEQUARTERBUD = "oneQuarterBud";
    /**
     * Quarter budget fields sit next to the month fields they group, but this class never sums
     * months into a quarter. For example, oneMonthBud 100, twoMonthBud 200 and threeMonthBud 300
     * leave oneQuarterBud null unless a caller sets it, for instance to 600.
     */
    private BigDecimal oneQuarterBud;
    /**
     * Budget Line First half this year Actual
     */
    public static final String FIRSTHALFYEARACTUAL = "firstHalfYearActual";
    private BigDecimal firstHalfYearActual;
    /**
     * Budget Line One Quarter Actual
     */
    public static final String ONEQUARTERACTUAL = "oneQuarterActual";
    private BigDecimal oneQuarterActual;
    /**
     * Budget Line One Quarter Balance
     */
    public static final String ONEQUARTERBALANCE = "oneQuarterBalance";
    /**
     * The balance figures are stored, not derived. Setting oneQuarterBud or oneQuarterActual does
     * not update this field, so callers that change either must recompute and set it themselves.
     */
    private BigDecimal oneQuarterBalance;
    /**
     * Budget Line One Month Budget
     */
    public static final String ONEMONTHBUD = "oneMonthBud";
    /**
     * First of the per-month groups. From here each month follows the same pattern: a budget, an
     * actual and a balance field, each with its own constant and accessor pair.
     */
    private BigDecimal oneMonthBud;
    /**
     * Budget Line One Month Actual
     */
    public static final String ONEMONTHACTUAL = "oneMonthActual";
    private BigDecimal oneMonthActual;
    /**
     * Budget Line One Month Balance
     */
    public static final String ONEMONTHBALANCE = "oneMonthBalance";
    /**
     * Like the other balance fields, this holds only what was last passed to its setter, and it is
     * null if nothing was set.
     */
    private BigDecimal oneMonthBalance;
    /**
     * Budget Line Two Month Budget
     */
    public static final String TWOMONTHBUD = "twoMonthBud";
    private BigDecimal twoMonthBud;
    /**
     * Budget Line Two Month Actual
     */
    public static final String TWOMONTHACTUAL = "twoMonthActual";
    private BigDecimal twoMonthActual;
    /**
     * Budget Line Two Month Balance
     */
    public static final String TWOMONTHBALANCE = "twoMonthBalance";
    private BigDecimal twoMonthBalance;
    /**
     * Budget Line Three Month Budget
     */
    public static final String THREEMONTHBUD = "threeMonthBud";
    private BigDecimal threeMonthBud;
    /**
     * Budget Line Three Month Actual
     */
    public static final String THREEMONTHACTUAL = "threeMonthActual";
    private BigDecimal threeMonthActual;
    /**
     * Budget Line Three Month Balance
     */
    public static final String THREEMONTHBALANCE = "threeMonthBalance";
    private BigDecimal threeMonthBalance;
    /**
     * Budget Line Two Quarter Budget
     */
    public static final String TWOQUARTERBUD = "twoQuarterBud";
    /**
     * The second quarter's figures come before months four to six in declaration order. That
     * changes nothing at run time, because each field is reached only through its own accessor
     * pair or its name string.
     */
    private BigDecimal twoQuarterBud;
    /**
     * Budget Line Two Quarter Actual
     */
    public static final String TWOQUARTERACTUAL = "twoQuarterActual";
    private BigDecimal twoQuarterActual;
    /**
     * Budget Line Two Quarter Balance
     */
    public static final String TWOQUARTERBALANCE = "twoQuarterBalance";
    private BigDecimal twoQuarterBalance;
    /**
     * Budget Line Four Month Budget
     */
    public static final String FOURMONTHBUD = "fourMonthBud";
    private BigDecimal fourMonthBud;
    /**
     * Budget Line Four Month Actual
     */
    public static final String FOURMONTHACTUAL = "fourMonthActual";
    private BigDecimal fourMonthActual;
    /**
     * Budget Line Four Month Balance
     */
    public static final String FOURMONTHBALANCE = "fourMonthBalance";
    private BigDecimal fourMonthBalance;
    /**
     * Budget Line Five Month Budget
     */
    public static final String FIVEMONTHBUD = "fiveMonthBud";
    private BigDecimal fiveMonthBud;
    /**
     * Budget Line Five Month Actual
     */
    public static final String FIVEMONTHACTUAL = "fiveMonthActual";
    private BigDecimal fiveMonthActual;
    /**
     * Budget Line Five Month Balance
     */
    public static final String FIVEMONTHBALANCE = "fiveMonthBalance";
    private BigDecimal fiveMonthBalance;
    /**
     * Budget Line Six Month Budget
     */
    public static final String SIXMONTHBUD = "sixMonthBud";
    /**
     * Declared ahead of lastHalfYearActual and sixMonthActual, so the six-month group is split by
     * a half-year field. Each field is still independent of its neighbours.
     */
    private BigDecimal sixMonthBud;
    /**
     * Budget Line Last Half Year Actual
     */
    public static final String LASTHALFYEARACTUAL = "lastHalfYearActual";
    /**
     * The last half-year actual figure, stored like all the others with no link to the monthly
     * actual fields for months seven to twelve.
     */
    private BigDecimal lastHalfYearActual;
    /**
     * Budget Line Six Month Actual
     */
    public static final String SIXMONTHACTUAL = "sixMonthActual";
    private BigDecimal sixMonthActual;
    /**
     * Budget Line Six Month Balance
     */
    public static final String SIXMONTHBALANCE = "sixMonthBalance";
    private BigDecimal sixMonthBalance;
    /**
     * Budget Line Last Half Year Budget
     */
    public static final String LASTHALFYEARBUD = "lastHalfYearBud";
    /**
     * The last half-year budget and over fields are plain slots. Nothing here checks that the
     * budget, actual and over figures agree with one another.
     */
    private BigDecimal lastHalfYearBud;
    /**
     * Budget Line Last Half Year Over
     */
    public static final String LASTHALFYEAROVER = "lastHalfYearOver";
    private BigDecimal lastHalfYearOver;
    /**
     * Budget Line Three Quarter Budget
     */
    public static final String THREEQUARTERBUD = "threeQuarterBud";
    private BigDecimal threeQuarterBud;
    /**
     * Budget Line Three Quarter Actual
     */
    public static final String THREEQUARTERACTUAL = "threeQuarterActual";
    private BigDecimal threeQuarterActual;
    /**
     * Budget Line Three Quarter Balance
     */
    public static final String THREEQUARTERBALANCE = "threeQuarterBalance";
    private BigDecimal threeQuarterBalance;
    /**
     * Budget Line Seven Month Budget
     */
    public static final String SEVENMONTHBUD = "sevenMonthBud";
    private BigDecimal sevenMonthBud;
    /**
     * Budget Line Seven Month Actual
     */
    public static final String SEVENMONTHACTUAL = "sevenMonthActual";
    private BigDecimal sevenMonthActual;
    /**
     * Budget Line Eight Month Budget
     */
    public static final String EIGHTMONTHBUD = "eightMonthBud";
    /**
     * The eighth month's budget is declared before the seventh month's balance. Property names,
     * not positions, tie a field to its constant and accessors, so this order has no effect.
     */
    private BigDecimal eightMonthBud;
    /**
     * Budget Line Seven Month Balance
     */
    public static final String SEVENMONTHBALANCE = "sevenMonthBalance";
    private BigDecimal sevenMonthBalance;
    /**
     * Budget Line Eight Month Actual
     */
    public static final String EIGHTMONTHACTUAL = "eightMonthActual";
    private BigDecimal eightMonthActual;
    /**
     * Budget Line Eight Month Balance
     */
    public static final String EIGHTMONTHBALANCE = "eightMonthBalance";
    private BigDecimal eightMonthBalance;
    /**
     * Budget Line Nine Month Budget
     */
    public static final String NINEMONTHBUD = "nineMonthBud";
    private BigDecimal nineMonthBud;
    /**
     * Budget Line Nine Month Actual
     */
    public static final String NINEMONTHACTUAL = "nineMonthActual";
    private BigDecimal nineMonthActual;
    /**
     * Budget Line Four Quarter Budget
     */
    public static final String FOURQUARTERBUD = "fourQuarterBud";
    /**
     * The fourth quarter's budget, balance and actual are declared among the ninth month's fields
     * and in that order. Each is reached only through its own name.
     */
    private BigDecimal fourQuarterBud;
    /**
     * Budget Line Nine Month Balance
     */
    public static final String NINEMONTHBALANCE = "nineMonthBalance";
    private BigDecimal nineMonthBalance;
    /**
     * Budget Line Four Quarter Balance
     */
    public static final String FOURQUARTERBALANCE = "fourQuarterBalance";
    private BigDecimal fourQuarterBalance;
    /**
     * Budget Line Four Quarter Actual
     */
    public static final String FOURQUARTERACTUAL = "fourQuarterActual";
    private BigDecimal fourQuarterActual;
    /**
     * Budget Line Ten Month Budget
     */
    public static final String TENMONTHBUD = "tenMonthBud";
    private BigDecimal tenMonthBud;
    /**
     * Budget Line Ten Month Actual
     */
    public static final String TENMONTHACTUAL = "tenMonthActual";
    private BigDecimal tenMonthActual;
    /**
     * Budget Line Ten Month Balance
     */
    public static final String TENMONTHBALANCE = "tenMonthBalance";
    private BigDecimal tenMonthBalance;
    /**
     * Budget Line Eleven Month Budget
     */
    public static final String ELEVENMONTHBUD = "elevenMonthBud";
    private BigDecimal elevenMonthBud;
    /**
     * Budget Line Eleven Month Actual
     */
    public static final String ELEVENMONTHACTUAL = "elevenMonthActual";
    private BigDecimal elevenMonthActual;
    /**
     * Budget Line Eleven Month Balance
     */
    public static final String ELEVENMONTHBALANCE = "elevenMonthBalance";
    private BigDecimal elevenMonthBalance;
    /**
     * Budget Line Dec Month Budget
     */
    public static final String DECMONTHBUD = "decMonthBud";
    /**
     * Last of the per-month budget fields, whose name prefix is dec rather than a number word. The
     * matching constant, DECMONTHBUD, holds "decMonthBud", which is the property name its
     * accessors resolve to.
     */
    private BigDecimal decMonthBud;
    /**
     * Budget Line Dec Month Actual
     */
    public static final String DECMONTHACTUAL = "decMonthActual";
    private BigDecimal decMonthActual;
    /**
     * Budget Line Dec Month Balance
     */
    public static final String DECMONTHBALANCE = "decMonthBalance";
    private BigDecimal decMonthBalance;
    /**
     * Annual Adjustment Budget
     */
    public static final String THISADJUSTBUDGET = "thisAdjustBudget";
    /**
     * The adjustment figures form a set parallel to the budget fields. None of them is linked to
     * adjustFlag, so setting an adjustment value leaves the flag as it was, and the reverse holds
     * too.
     */
    private BigDecimal thisAdjustBudget;
    /**
     * Annual Adjustment Amount
     */
    public static final String THISADJUSTAMOUNT = "thisAdjustAmount";
    /**
     * The yearly adjustment amount, stored apart from thisAdjustBudget. Any rule linking the
     * adjustment amount, the adjusted budget and thisBudget lives outside this class.
     */
    private BigDecimal thisAdjustAmount;
    /**
     * First half year Adjustment Budget
     */
    public static final String FIRSTADJBUD = "firstAdjBud";
    /**
     * Half-year adjustment fields use the short prefixes first and last (firstAdjBud, lastAdjBud)
     * instead of the firstHalfYear and lastHalfYear prefixes used by the base figures. Code that
     * builds property names by pattern must allow for both forms.
     */
    private BigDecimal firstAdjBud;
    /**
     * First half year Adjustment Balance
     */
    public static final String FIRSTADJOVER = "firstAdjOver";
    private BigDecimal firstAdjOver;
    /**
     * One quarter Adjustment Budget
     */
    public static final String ONEQUARTERADJBUD = "oneQuarterAdjBud";
    private BigDecimal oneQuarterAdjBud;
    /**
     * One quarter Adjustment Balance
     */
    public static final String ONEQUARTERADJOVER = "oneQuarterAdjOver";
    private BigDecimal oneQuarterAdjOver;
    /**
     * One month Adjustment Budget
     */
    public static final String ONEMONTHADJBUD = "oneMonthAdjBud";
    /**
     * The per-month adjustment pairs (AdjBud and AdjOver) repeat the month order of the base
     * figures, with the quarter pairs placed between them.
     */
    private BigDecimal oneMonthAdjBud;
    /**
     * One month Adjustment Balance
     */
    public static final String ONEMONTHADJOVER = "oneMonthAdjOver";
    private BigDecimal oneMonthAdjOver;
    /**
     * Two month Adjustment Budget
     */
    public static final String TWOMONTHADJBUD = "twoMonthAdjBud";
    private BigDecimal twoMonthAdjBud;
    /**
     * Two month Adjustment Balance
     */
    public static final String TWOMONTHADJOVER = "twoMonthAdjOver";
    private BigDecimal twoMonthAdjOver;
    /**
     * Three month Adjustment Budget
     */
    public static final String THREEMONTHADJBUD = "threeMonthAdjBud";
    private BigDecimal threeMonthAdjBud;
    /**
     * Three month Adjustment Balance
     */
    public static final String THREEMONTHADJOVER = "threeMonthAdjOver";
    private BigDecimal threeMonthAdjOver;
    /**
     * Two quarter Adjustment Budget
     */
    public static final String TWOQUARTERADJBUD = "twoQuarterAdjBud";
    private BigDecimal twoQuarterAdjBud;
    /**
     * Two quarter Adjustment Balance
     */
    public static final String TWOQUARTERADJOVER = "twoQuarterAdjOver";
    private BigDecimal twoQuarterAdjOver;
    /**
     * Four month Adjustment Budget
     */
    public static final String FOURMONTHADJBUD = "fourMonthAdjBud";
    private BigDecimal fourMonthAdjBud;
    /**
     * Four month Adjustment Balance
     */
    public static final String FOURMONTHADJOVER = "fourMonthAdjOver";
    private BigDecimal fourMonthAdjOver;
    /**
     * Five month Adjustment Budget
     */
    public static final String FIVEMONTHADJBUD = "fiveMonthAdjBud";
    private BigDecimal fiveMonthAdjBud;
    /**
     * Five month Adjustment Balance
     */
    public static final String FIVEMONTHADJOVER = "fiveMonthAdjOver";
    private BigDecimal fiveMonthAdjOver;
    /**
     * Six month Adjustment Budget
     */
    public static final String SIXMONTHADJBUD = "sixMonthAdjBud";
    private BigDecimal sixMonthAdjBud;
    /**
     * Six month Adjustment Balance
     */
    public static final String SIXMONTHADJOVER = "sixMonthAdjOver";
    private BigDecimal sixMonthAdjOver;
    /**
     * Last half year Adjustment Budget
     */
    public static final String LASTADJBUD = "lastAdjBud";
    private BigDecimal lastAdjBud;
    /**
     * Last half year Adjustment Balance
     */
    public static final String LASTADJOVER = "lastAdjOver";
    private BigDecimal lastAdjOver;
    /**
     * Seven month Adjustment Budget
     */
    public static final String SEVENMONTHADJBUD = "sevenMonthAdjBud";
    private BigDecimal sevenMonthAdjBud;
    /**
     * Seven month Adjustment Balance
     */
    public static final String SEVENMONTHADJOVER = "sevenMonthAdjOver";
    private BigDecimal sevenMonthAdjOver;
    /**
     * Eight month Adjustment Budget
     */
    public static final String EIGHTMONTHADJBUD = "eightMonthAdjBud";
    /**
     * The eighth month's adjustment budget is declared before the third quarter's adjustment pair,
     * and the eighth month's AdjOver comes after that pair. Lookups by name are not affected.
     */
    private BigDecimal eightMonthAdjBud;
    /**
     * Three quarter Adjustment Budget
     */
    public static final String THREEQUARTERADJBUD = "threeQuarterAdjBud";
    private BigDecimal threeQuarterAdjBud;
    /**
     * Three quarter Adjustment Balance
     */
    public static final String THREEQUARTERADJOVER = "threeQuarterAdjOver";
    private BigDecimal threeQuarterAdjOver;
    /**
     * Eight month Adjustment Balance
     */
    public static final String EIGHTMONTHADJOVER = "eightMonthAdjOver";
    private BigDecimal eightMonthAdjOver;
    /**
     * Nine month Adjustment Budget
     */
    public static final String NINEMONTHADJBUD = "nineMonthAdjBud";
    private BigDecimal nineMonthAdjBud;
    /**
     * Nine month Adjustment Balance
     */
    public static final String NINEMONTHADJOVER = "nineMonthAdjOver";
    private BigDecimal nineMonthAdjOver;
    /**
     * Four quarter Adjustment Budget
     */
    public static final String FOURQUARTERADJBUD = "fourQuarterAdjBud";
    private BigDecimal fourQuarterAdjBud;
    /**
     * Four quarter Adjustment Balance
     */
    public static final String FOURQUARTERADJOVER = "fourQuarterAdjOver";
    private BigDecimal fourQuarterAdjOver;
    /**
     * Ten month Adjustment Budget
     */
    public static final String TENMONTHADJBUD = "tenMonthAdjBud";
    private BigDecimal tenMonthAdjBud;
    /**
     * Ten month Adjustment Balance
     */
    public static final String TENMONTHADJOVER = "tenMonthAdjOver";
    private BigDecimal tenMonthAdjOver;
    /**
     * Eleven month Adjustment Budget
     */
    public static final String ELEVENMONTHADJBUD = "elevenMonthAdjBud";
    private BigDecimal elevenMonthAdjBud;
    /**
     * Eleven month Adjustment Balance
     */
    public static final String ELEVENMONTHADJOVER = "elevenMonthAdjOver";
    private BigDecimal elevenMonthAdjOver;
    /**
     * Dec month Adjustment Budget
     */
    public static final String DECMONTHADJBUD = "decMonthAdjBud";
    private BigDecimal decMonthAdjBud;
    /**
     * Dec month Adjustment Balance
     */
    public static final String DECMONTHADJOVER = "decMonthAdjOver";
    private BigDecimal decMonthAdjOver;
    /**
     * Budget Set Line's parent
     */
    public static final String PARENT = "parent";
    /**
     * Holds the header object itself. setParent does not update parentId, and setParentId does not
     * touch parent, so a caller that moves a line to another header should set both to keep them
     * in step.
     */
    private ProBudgetSetVO parent;
    /**
     * Budget Set Line's parent id
     */
    public static final String PARENTID = "parentId";
    /**
     * The header's id kept as a string next to the parent reference. It may hold a value while
     * parent is null, or the other way round, since each is set on its own.
     */
    private String parentId;
    /**
     * Budget Set Line's Struct Comb
     */
    public static final String STRUID = "struId";
    /**
     * A plain string with no format enforced here. Its existing description calls it a struct
     * comb, but this class neither builds nor parses it.
     */
    private String struId;
    /**
     * Budget Set Line's Account Code
     */
    public static final String ACCTCODE = "acctCode";
    /**
     * Stored apart from acctOid and acctName. Nothing here keeps the three account fields
     * consistent.
     */
    private String acctCode;
    /**
     * The Old Edition This Year Budget Amount
     */
    public static final String OLDTHISBUDGET = "oldThisBudget";
    /**
     * The old-edition figures hold a prior version's budget next to the current one. This class
     * never copies current values into them, so they stay null until a caller fills them.
     */
    private BigDecimal oldThisBudget;
    /**
     * The Old Edition Line One Month Budget
     */
    public static final String ONEMONTHOldBUD = "oneMonthOldBud";
    /**
     * The old-edition month budget constants end in OldBUD with mixed case (for example
     * ONEMONTHOldBUD), but their values follow the same camel-case property pattern as every other
     * constant: here "oneMonthOldBud".
     */
    private BigDecimal oneMonthOldBud;
    /**
     * The Old Edition Line Two Month Budget
     */
    public static final String TWOMONTHOldBUD = "twoMonthOldBud";
    private BigDecimal twoMonthOldBud;
    /**
     * The Old Edition Line Three Month Budget
     */
    public static final String THREEMONTHOldBUD = "threeMonthOldBud";
    private BigDecimal threeMonthOldBud;
    /**
     * The Old Edition Line Four Month Budget
     */
    public static final String FOURMONTHOldBUD = "fourMonthOldBud";
    private BigDecimal fourMonthOldBud;
    /**
     * The Old Edition Line Five Month Budget
     */
    public static final String FIVEMONTHOldBUD = "fiveMonthOldBud";
    private BigDecimal fiveMonthOldBud;
    /**
     * The Old Edition Line Six Month Budget
     */
    public static final String SIXMONTHOldBUD = "sixMonthOldBud";
    private BigDecimal sixMonthOldBud;
    /**
     * The Old Edition Line Seven Month Budget
     */
    public static final String SEVENMONTHOldBUD = "sevenMonthOldBud";
    private BigDecimal sevenMonthOldBud;
    /**
     * The Old Edition Line Eight Month Budget
     */
    public static final String EIGHTMONTHOldBUD = "eightMonthOldBud";
    private BigDecimal eightMonthOldBud;
    /**
     * The Old Edition Line Nine Month Budget
     */
    public static final String NINEMONTHOldBUD = "nineMonthOldBud";
    private BigDecimal nineMonthOldBud;
    /**
     * The Old Edition Line Ten Month Budget
     */
    public static final String TENMONTHOldBUD = "tenMonthOldBud";
    private BigDecimal tenMonthOldBud;
    /**
     * The Old Edition Line Eleven Month Budget
     */
    public static final String ELEVENMONTHOldBUD = "elevenMonthOldBud";
    private BigDecimal elevenMonthOldBud;
    /**
     * The Old Edition Line Dec Month Budget
     */
    public static final String DECMONTHOldBUD = "decMonthOldBud";
    private BigDecimal decMonthOldBud;
    /**
     * The Line One - Dec Month Budget: Consult Old Version Budget
     */
    public static final String COMPAREAMOUNT = "compareAmount";
    /**
     * A single amount, stored as given, even though its description spans months one to twelve.
     * Comparing it with another BigDecimal through equals treats 1.0 and 1.00 as different because
     * scale counts, so compareTo is the check that ignores scale.
     */
    private BigDecimal compareAmount;
    /**
     * The Old Edition First Half Year Budget
     */
    public static final String FIRSTOLDBUD = "firstOldBud";
    /**
     * The half-year and quarter old-edition budgets are stored alongside the monthly ones. Nothing
     * here sums the monthly old budgets into them.
     */
    private BigDecimal firstOldBud;
    /**
     * First Half Year Budget - First Half Year This year Budget
     */
    public static final String FIRSTCMPOVER = "firstCmpOver";
    /**
     * The comparison fields (CmpOver) are described as differences, but no subtraction happens in
     * this class. They return exactly what their setters last received, so if firstHalfYearBud or
     * firstOldBud changes, this value stays as it was until it is set again.
     */
    private BigDecimal firstCmpOver;
    /**
     * The Old Edition One Quarter Budget
     */
    public static final String ONEQUARTEROLDBUD = "oneQuarterOldBud";
    private BigDecimal oneQuarterOldBud;
    /**
     * One Quarter Budget - One Quarter This Year Budget
     */
    public static final String ONEQUARTERCMPOVER = "oneQuarterCmpOver";
    private BigDecimal oneQuarterCmpOver;
    /**
     * One Month Budget - One Month This Year Budget
     */
    public static final String ONEMONTHCMPOVER = "oneMonthCmpOver";
    /**
     * Per-month comparison fields follow the same month order as the other groups, with quarter
     * and half-year entries placed between them. Each one is set on its own.
     */
    private BigDecimal oneMonthCmpOver;
    /**
     * Two Month Budget - Two Month This Year Budget
     */
    public static final String TWOMONTHCMPOVER = "twoMonthCmpOver";
    private BigDecimal twoMonthCmpOver;
    /**
     * Three Month Budget - Three Month This Year Budget
     */
    public static final String THREEMONTHCMPOVER = "threeMonthCmpOver";
    private BigDecimal threeMonthCmpOver;
    /**
     * The Old Edition Two Quarter Budget
     */
    public static final String TWOQUARTEROLDBUD = "twoQuarterOldBud";
    private BigDecimal twoQuarterOldBud;
    /**
     * Two Quarter Budget - Two Quarter This Year Budget
     */
    public static final String TWOQUARTERCMPOVER = "twoQuarterCmpOver";
    private BigDecimal twoQuarterCmpOver;
    /**
     * Four Month Budget - Four Month This Year Budget
     */
    public static final String FOURMONTHCMPOVER = "fourMonthCmpOver";
    private BigDecimal fourMonthCmpOver;
    /**
     * Five Month Budget - Five Month This Year Budget
     */
    public static final String FIVEMONTHCMPOVER = "fiveMonthCmpOver";
    private BigDecimal fiveMonthCmpOver;
    /**
     * Six Month Budget - Six Month This Year Budget
     */
    public static final String SIXMONTHCMPOVER = "sixMonthCmpOver";
    private BigDecimal sixMonthCmpOver;
    /**
     * The Old Edition Last Half Year Budget
     */
    public static final String LASTOLDBUD = "lastOldBud";
    private BigDecimal lastOldBud;
    /**
     * Last Half Year Budget - Last Half Year This Year Budget
     */
    public static final String LASTCMPOVER = "lastCmpOver";
    private BigDecimal lastCmpOver;
    /**
     * The Old Edition Three Quarter Budget
     */
    public static final String THREEQUARTEROLDBUD = "threeQuarterOldBud";
    private BigDecimal threeQuarterOldBud;
    /**
     * Three Quarter Budget - Three Quarter This Year Budget
     */
    public static final String THREEQUARTERCMPOVER = "threeQuarterCmpOver";
    private BigDecimal threeQuarterCmpOver;
    /**
     * Seven Month Budget - Seven Month This Year Budget
     */
    public static final String SEVENMONTHCMPOVER = "sevenMonthCmpOver";
    private BigDecimal sevenMonthCmpOver;
    /**
     * Eight Month Budget - Eight Month This Year Budget
     */
    public static final String EIGHTMONTHCMPOVER = "eightMonthCmpOver";
    private BigDecimal eightMonthCmpOver;
    /**
     * Nine Month Budget - Nine Month This Year Budget
     */
    public static final String NINEMONTHCMPOVER = "nineMonthCmpOver";
    private BigDecimal nineMonthCmpOver;
    /**
     * The Old Edition Four Quarter Budget
     */
    public static final String FOURQUARTEROLDBUD = "fourQuarterOldBud";
    private BigDecimal fourQuarterOldBud;
    /**
     * Four Quarter Budget - Four Quarter This Year Budget
     */
    public static final String FOURQUARTERCMPOVER = "fourQuarterCmpOver";
    private BigDecimal fourQuarterCmpOver;
    /**
     * Ten Month Budget - Ten Month This Year Budget
     */
    public static final String TENMONTHCMPOVER = "tenMonthCmpOver";
    private BigDecimal tenMonthCmpOver;
    /**
     * Eleven Month Budget - Eleven Month This Year Budget
     */
    public static final String ELEVENMONTHCMPOVER = "elevenMonthCmpOver";
    private BigDecimal elevenMonthCmpOver;
    /**
     * Dec Month Budget - Dec Month This Year Budget
     */
    public static final String DECMONTHCMPOVER = "decMonthCmpOver";
    /**
     * Last field of the class. Together with adjustFlag, it shows that fields declared anywhere in
     * the class start at their default unless given an initializer: false for the booleans and
     * null for the BigDecimal and object fields.
     */
    private BigDecimal decMonthCmpOver;

    /**
     * Sets nothing, so every BigDecimal, String and object field starts null and every boolean
     * starts false. Any code that builds a line must set the figures it needs before reading them.
     */
    public ProBudgetSetLineVO()
    {
    }

    /**
     * Returns the primitive flag directly, so it never yields null and reads false until
     * setMonth(true) is called.
     */
    public boolean isMonth()
    {
        return month;
    }

    /**
     * Overwrites the flag with no side effects. The quarter and halfYear flags are left as they
     * are.
     */
    public void setMonth(boolean month)
    {
        this.month = month;
    }

    public boolean isQuarter()
    {
        return quarter;
    }

    public void setQuarter(boolean quarter)
    {
        this.quarter = quarter;
    }

    public boolean isHalfYear()
    {
        return halfYear;
    }

    public void setHalfYear(boolean halfYear)
    {
        this.halfYear = halfYear;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made to the returned object
     * through its own methods are seen by every holder of this line.
     */
    public ProjectAccountLineVO getAcctOid()
    {
        return acctOid;
    }

    /**
     * Accepts null and stores the reference as passed. acctName and acctCode are not touched, so
     * they may now describe a different account.
     */
    public void setAcctOid(ProjectAccountLineVO acctOid)
    {
        this.acctOid = acctOid;
    }

    public String getAcctName()
    {
        return acctName;
    }

    public void setAcctName(String acctName)
    {
        this.acctName = acctName;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * Returns null for a line whose budget was never set. Callers summing lines should treat null
     * explicitly, for example as BigDecimal.ZERO, rather than rely on a value being present.
     */
    public BigDecimal getThisBudget()
    {
        return thisBudget;
    }

    /**
     * Stores the value as given, with no rounding or scale change. BigDecimal is immutable, so
     * sharing the passed instance cannot alter the stored figure later. The old-edition figure
     * oldThisBudget is not updated.
     */
    public void setThisBudget(BigDecimal thisBudget)
    {
        this.thisBudget = thisBudget;
    }

    public BigDecimal getLastActual()
    {
        return lastActual;
    }

    public void setLastActual(BigDecimal lastActual)
    {
        this.lastActual = lastActual;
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

    public void setThisOver(BigDecimal thisOver)
    {
        this.thisOver = thisOver;
    }

    /**
     * Returns the first half-year budget exactly as set. It is not recomputed from the six monthly
     * budget fields.
     */
    public BigDecimal getFirstHalfYearBud()
    {
        return firstHalfYearBud;
    }

    public void setFirstHalfYearBud(BigDecimal firstHalfYearBud)
    {
        this.firstHalfYearBud = firstHalfYearBud;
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

    public BigDecimal getFirstHalfYearActual()
    {
        return firstHalfYearActual;
    }

    public void setFirstHalfYearActual(BigDecimal firstHalfYearActual)
    {
        this.firstHalfYearActual = firstHalfYearActual;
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

    /**
     * Returns the first month's budget as stored. It is independent of oneMonthAdjBud,
     * oneMonthOldBud and oneMonthCmpOver, which each keep their own value.
     */
    public BigDecimal getOneMonthBud()
    {
        return oneMonthBud;
    }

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

    /**
     * The sixth month's budget getter, which like all getters here simply returns the field. A
     * null result means only that nothing was set.
     */
    public BigDecimal getSixMonthBud()
    {
        return sixMonthBud;
    }

    public void setSixMonthBud(BigDecimal sixMonthBud)
    {
        this.sixMonthBud = sixMonthBud;
    }

    /**
     * Returns the last half-year actual figure as stored, with no link to the monthly actual
     * fields.
     */
    public BigDecimal getLastHalfYearActual()
    {
        return lastHalfYearActual;
    }

    public void setLastHalfYearActual(BigDecimal lastHalfYearActual)
    {
        this.lastHalfYearActual = lastHalfYearActual;
    }

    public BigDecimal getSixMonthActual()
    {
        return sixMonthActual;
    }

    public void setSixMonthActual(BigDecimal sixMonthActual)
    {
        this.sixMonthActual = sixMonthActual;
    }

    public BigDecimal getSixMonthBalance()
    {
        return sixMonthBalance;
    }

    public void setSixMonthBalance(BigDecimal sixMonthBalance)
    {
        this.sixMonthBalance = sixMonthBalance;
    }

    public BigDecimal getLastHalfYearBud()
    {
        return lastHalfYearBud;
    }

    public void setLastHalfYearBud(BigDecimal lastHalfYearBud)
    {
        this.lastHalfYearBud = lastHalfYearBud;
    }

    public BigDecimal getLastHalfYearOver()
    {
        return lastHalfYearOver;
    }

    public void setLastHalfYearOver(BigDecimal lastHalfYearOver)
    {
        this.lastHalfYearOver = lastHalfYearOver;
    }

    public BigDecimal getThreeQuarterBud()
    {
        return threeQuarterBud;
    }

    public void setThreeQuarterBud(BigDecimal threeQuarterBud)
    {
        this.threeQuarterBud = threeQuarterBud;
    }

    public BigDecimal getThreeQuarterActual()
    {
        return threeQuarterActual;
    }

    public void setThreeQuarterActual(BigDecimal threeQuarterActual)
    {
        this.threeQuarterActual = threeQuarterActual;
    }

    public BigDecimal getThreeQuarterBalance()
    {
        return threeQuarterBalance;
    }

    public void setThreeQuarterBalance(BigDecimal threeQuarterBalance)
    {
        this.threeQuarterBalance = threeQuarterBalance;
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

    /**
     * The eighth month's budget accessors come before the seventh month's balance accessors,
     * mirroring the field order. Reflection-based access by name does not depend on this order.
     */
    public BigDecimal getEightMonthBud()
    {
        return eightMonthBud;
    }

    public void setEightMonthBud(BigDecimal eightMonthBud)
    {
        this.eightMonthBud = eightMonthBud;
    }

    public BigDecimal getSevenMonthBalance()
    {
        return sevenMonthBalance;
    }

    public void setSevenMonthBalance(BigDecimal sevenMonthBalance)
    {
        this.sevenMonthBalance = sevenMonthBalance;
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

    public BigDecimal getFourQuarterBud()
    {
        return fourQuarterBud;
    }

    public void setFourQuarterBud(BigDecimal fourQuarterBud)
    {
        this.fourQuarterBud = fourQuarterBud;
    }

    public BigDecimal getNineMonthBalance()
    {
        return nineMonthBalance;
    }

    public void setNineMonthBalance(BigDecimal nineMonthBalance)
    {
        this.nineMonthBalance = nineMonthBalance;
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

    /**
     * Returns the yearly adjustment budget, which this class never derives from thisBudget or
     * thisAdjustAmount.
     */
    public BigDecimal getThisAdjustBudget()
    {
        return thisAdjustBudget;
    }

    public void setThisAdjustBudget(BigDecimal thisAdjustBudget)
    {
        this.thisAdjustBudget = thisAdjustBudget;
    }

    public BigDecimal getThisAdjustAmount()
    {
        return thisAdjustAmount;
    }

    public void setThisAdjustAmount(BigDecimal thisAdjustAmount)
    {
        this.thisAdjustAmount = thisAdjustAmount;
    }

    /**
     * Returns the half-year adjustment budget under the short name firstAdjBud. The bean property
     * name is therefore "firstAdjBud", matching FIRSTADJBUD rather than any firstHalfYear form.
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

    /**
     * The monthly adjustment getters return stored values only. A caller that wants an adjusted
     * figure must read and combine the base and adjustment fields itself.
     */
    public BigDecimal getOneMonthAdjBud()
    {
        return oneMonthAdjBud;
    }

    public void setOneMonthAdjBud(BigDecimal oneMonthAdjBud)
    {
        this.oneMonthAdjBud = oneMonthAdjBud;
    }

    public BigDecimal getOneMonthAdjOver()
    {
        return oneMonthAdjOver;
    }

    public void setOneMonthAdjOver(BigDecimal oneMonthAdjOver)
    {
        this.oneMonthAdjOver = oneMonthAdjOver;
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

    public BigDecimal getTwoQuarterAdjBud()
    {
        return twoQuarterAdjBud;
    }

    public void setTwoQuarterAdjBud(BigDecimal twoQuarterAdjBud)
    {
        this.twoQuarterAdjBud = twoQuarterAdjBud;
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

    public BigDecimal getSixMonthAdjOver()
    {
        return sixMonthAdjOver;
    }

    public void setSixMonthAdjOver(BigDecimal sixMonthAdjOver)
    {
        this.sixMonthAdjOver = sixMonthAdjOver;
    }

    /**
     * Returns the last half-year adjustment budget, whose bean property is "lastAdjBud" under the
     * same short naming as firstAdjBud.
     */
    public BigDecimal getLastAdjBud()
    {
        return lastAdjBud;
    }

    public void setLastAdjBud(BigDecimal lastAdjBud)
    {
        this.lastAdjBud = lastAdjBud;
    }

    public BigDecimal getLastAdjOver()
    {
        return lastAdjOver;
    }

    public void setLastAdjOver(BigDecimal lastAdjOver)
    {
        this.lastAdjOver = lastAdjOver;
    }

    public BigDecimal getSevenMonthAdjBud()
    {
        return sevenMonthAdjBud;
    }

    public void setSevenMonthAdjBud(BigDecimal sevenMonthAdjBud)
    {
        this.sevenMonthAdjBud = sevenMonthAdjBud;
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
     * Returns the header reference itself. It is null for a line built by the no-argument
     * constructor until setParent is called.
     */
    public ProBudgetSetVO getParent()
    {
        return parent;
    }

    /**
     * Stores the header reference only. parentId keeps its previous value, so code that reads the
     * id after calling this must set it as well.
     */
    public void setParent(ProBudgetSetVO parent)
    {
        this.parent = parent;
    }

    /**
     * Returns the stored id string, which may differ from any id held by the parent object, since
     * the two are never synchronised here.
     */
    public String getParentId()
    {
        return parentId;
    }

    /**
     * Replaces only the id. The parent reference stays as it was, even if it now names a different
     * header.
     */
    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    /**
     * Returns the struId string unchanged. This class neither builds nor checks it.
     */
    public String getStruId()
    {
        return struId;
    }

    public void setStruId(String struId)
    {
        this.struId = struId;
    }

    /**
     * Returns the account code as set. acctOid is not consulted, so the code and the account
     * object can differ.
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
     * Returns the old-edition yearly budget, which stays null unless a caller copied a prior
     * figure into it.
     */
    public BigDecimal getOldThisBudget()
    {
        return oldThisBudget;
    }

    public void setOldThisBudget(BigDecimal oldThisBudget)
    {
        this.oldThisBudget = oldThisBudget;
    }

    /**
     * First getter of the old-edition month group. Its property name, "oneMonthOldBud", follows
     * from the getter name and equals the value of ONEMONTHOldBUD, despite that constant's
     * mixed-case spelling.
     */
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
     * Returns compareAmount as stored. No difference is computed at read time, so it reflects the
     * last value passed to setCompareAmount.
     */
    public BigDecimal getCompareAmount()
    {
        return compareAmount;
    }

    /**
     * Stores the comparison amount as given, without checking it against the current or
     * old-edition budgets.
     */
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
     * Returns firstCmpOver as stored. If firstHalfYearBud or firstOldBud changed after it was set,
     * this value no longer matches them until a caller recomputes and sets it.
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

    /**
     * Monthly comparison getters return stored values only. Each one needs its own setter call to
     * stay current.
     */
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

    /**
     * Last of the comparison getters, for the dec month. Like every getter in this class, it
     * returns the field without any calculation.
     */
    public BigDecimal getDecMonthCmpOver()
    {
        return decMonthCmpOver;
    }

    public void setDecMonthCmpOver(BigDecimal decMonthCmpOver)
    {
        this.decMonthCmpOver = decMonthCmpOver;
    }

    /**
     * Returns the adjustment flag, which starts false from its explicit initializer and has no
     * matching name constant, unlike the other fields. Its bean property name, "adjustFlag", comes
     * from the is-prefixed getter.
     */
    public boolean isAdjustFlag()
    {
        return adjustFlag;
    }

    /**
     * Sets only the flag. No adjustment figure is cleared or filled in, so the flag and the AdjBud
     * or AdjOver values can disagree unless the caller keeps them in step.
     */
    public void setAdjustFlag(boolean adjustFlag)
    {
        this.adjustFlag = adjustFlag;
    }

}
