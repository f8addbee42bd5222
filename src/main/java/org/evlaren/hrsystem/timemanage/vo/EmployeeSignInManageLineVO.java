/*
 * Holds one person's month of attendance as flat properties: staff, department and position
 * references, an expected working-day count, and one string per calendar day from the 1st to the
 * 31st. The days are separate fields rather than an array, so code that walks a month reaches them
 * through the DAYn name constants or the matching getDayN and setDayN pairs. Every accessor stores
 * or returns its field as given, and the parent reference ties the row to its sheet.
 */
package org.evlaren.hrsystem.timemanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * One staff member's row of a monthly sign-in sheet (EmployeeSignInManageVO): the sign-in status codes of day1 ... day31 and the days to sign in.
 */
public class EmployeeSignInManageLineVO extends HdVoucherDetailVO {

    /** 考勤人员 */
    public static final String SIGNINSTAFF = "signInStaff";
    /**
     * A full staff object rather than an id, so the row carries whatever the loaded StaffVO holds.
     */
    private StaffVO signInStaff;

    /** 部门 */
    public static final String DEPARTMENT = "department";
    /**
     * Department and position are held as their own references and set separately; setSignInStaff
     * does not fill them in from the staff.
     */
    private DepartmentVO department;

    /** 职位 */
    public static final String FIRMPOSITION = "firmPosition";
    private FirmPositionVO firmPosition;

    /** 应出勤天数 */
    public static final String SIGNINDAYS = "signInDays";
    /**
     * Primitive int defaulting to 0 and stored apart from the day fields, so nothing here ties it
     * to how many day codes are filled; a row with day1 to day22 set still reports 0 until
     * setSignInDays is called.
     */
    private int signInDays;

    /** 1日考勤 */
    public static final String DAY1 = "day1";
    /**
     * The name constants follow 'day' plus the day number without zero padding: day 5 is 'day5'
     * and day 15 is 'day15', so a name built as "day" + n for n from 1 to 31 matches DAYn.
     */
    private String day1;

    /** 2日考勤 */
    public static final String DAY2 = "day2";
    private String day2;

    /** 3日考勤 */
    public static final String DAY3 = "day3";
    private String day3;

    /** 4日考勤 */
    public static final String DAY4 = "day4";
    private String day4;

    /** 5日考勤 */
    public static final String DAY5 = "day5";
    private String day5;

    /** 6日考勤 */
    public static final String DAY6 = "day6";
    private String day6;

    /** 7日考勤 */
    public static final String DAY7 = "day7";
    private String day7;

    /** 8日考勤 */
    public static final String DAY8 = "day8";
    private String day8;

    /** 9日考勤 */
    public static final String DAY9 = "day9";
    private String day9;

    /** 10日考勤 */
    public static final String DAY10 = "day10";
    /**
     * Two-digit days continue the same pattern; every day field starts null, so a day with no code
     * reads as null, not as an empty string.
     */
    private String day10;

    /** 11日考勤 */
    public static final String DAY11 = "day11";
    private String day11;

    /** 12日考勤 */
    public static final String DAY12 = "day12";
    private String day12;

    /** 13日考勤 */
    public static final String DAY13 = "day13";
    private String day13;

    /** 14日考勤 */
    public static final String DAY14 = "day14";
    private String day14;

    /** 15日考勤 */
    public static final String DAY15 = "day15";
    private String day15;

    /** 16日考勤 */
    public static final String DAY16 = "day16";
    private String day16;

    /** 17日考勤 */
    public static final String DAY17 = "day17";
    private String day17;

    /** 18日考勤 */
    public static final String DAY18 = "day18";
    private String day18;

    /** 19日考勤 */
    public static final String DAY19 = "day19";
    private String day19;

    /** 20日考勤 */
    public static final String DAY20 = "day20";
    private String day20;

    /** 21日考勤 */
    public static final String DAY21 = "day21";
    private String day21;

    /** 22日考勤 */
    public static final String DAY22 = "day22";
    private String day22;

    /** 23日考勤 */
    public static final String DAY23 = "day23";
    private String day23;

    /** 24日考勤 */
    public static final String DAY24 = "day24";
    private String day24;

    /** 25日考勤 */
    public static final String DAY25 = "day25";
    private String day25;

    /** 26日考勤 */
    public static final String DAY26 = "day26";
    private String day26;

    /** 27日考勤 */
    public static final String DAY27 = "day27";
    private String day27;

    /** 28日考勤 */
    public static final String DAY28 = "day28";
    private String day28;

    /** 29日考勤 */
    public static final String DAY29 = "day29";
    /**
     * Days 29 to 31 are present on every row whatever the month; nothing in this class limits them
     * by the length of the month.
     */
    private String day29;

    /** 30日考勤 */
    public static final String DAY30 = "day30";
    private String day30;

    /** 31日考勤 */
    public static final String DAY31 = "day31";
    /**
     * Last of the 31 day fields; there is no day0 or day32, so a caller indexing by day number
     * must stay within 1 to 31.
     */
    private String day31;

    /** 父VO */
    private EmployeeSignInManageVO parent;

    public EmployeeSignInManageLineVO() {
    }

    public StaffVO getSignInStaff() {
        return signInStaff;
    }

    public void setSignInStaff(StaffVO signInStaff) {
        this.signInStaff = signInStaff;
    }

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public FirmPositionVO getFirmPosition() {
        return firmPosition;
    }

    public void setFirmPosition(FirmPositionVO firmPosition) {
        this.firmPosition = firmPosition;
    }

    /**
     * Returns the stored count only; it is not worked out from the day codes.
     */
    public int getSignInDays() {
        return signInDays;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    /**
     * Each getDayN returns its own field directly; a caller needing day n by number must pick the
     * matching accessor, e.g. day 7 maps to getDay7.
     */
    public String getDay1() {
        return day1;
    }

    /**
     * Stores the code as given, null and empty string included, with no check against the other
     * days or against signInDays.
     */
    public void setDay1(String day1) {
        this.day1 = day1;
    }

    public String getDay2() {
        return day2;
    }

    public void setDay2(String day2) {
        this.day2 = day2;
    }

    public String getDay3() {
        return day3;
    }

    public void setDay3(String day3) {
        this.day3 = day3;
    }

    public String getDay4() {
        return day4;
    }

    public void setDay4(String day4) {
        this.day4 = day4;
    }

    public String getDay5() {
        return day5;
    }

    public void setDay5(String day5) {
        this.day5 = day5;
    }

    public String getDay6() {
        return day6;
    }

    public void setDay6(String day6) {
        this.day6 = day6;
    }

    public String getDay7() {
        return day7;
    }

    public void setDay7(String day7) {
        this.day7 = day7;
    }

    public String getDay8() {
        return day8;
    }

    public void setDay8(String day8) {
        this.day8 = day8;
    }

    public String getDay9() {
        return day9;
    }

    public void setDay9(String day9) {
        this.day9 = day9;
    }

    public String getDay10() {
        return day10;
    }

    public void setDay10(String day10) {
        this.day10 = day10;
    }

    public String getDay11() {
        return day11;
    }

    public void setDay11(String day11) {
        this.day11 = day11;
    }

    public String getDay12() {
        return day12;
    }

    public void setDay12(String day12) {
        this.day12 = day12;
    }

    public String getDay13() {
        return day13;
    }

    public void setDay13(String day13) {
        this.day13 = day13;
    }

    public String getDay14() {
        return day14;
    }

    public void setDay14(String day14) {
        this.day14 = day14;
    }

    public String getDay15() {
        return day15;
    }

    public void setDay15(String day15) {
        this.day15 = day15;
    }

    public String getDay16() {
        return day16;
    }

    public void setDay16(String day16) {
        this.day16 = day16;
    }

    public String getDay17() {
        return day17;
    }

    public void setDay17(String day17) {
        this.day17 = day17;
    }

    public String getDay18() {
        return day18;
    }

    public void setDay18(String day18) {
        this.day18 = day18;
    }

    public String getDay19() {
        return day19;
    }

    public void setDay19(String day19) {
        this.day19 = day19;
    }

    public String getDay20() {
        return day20;
    }

    public void setDay20(String day20) {
        this.day20 = day20;
    }

    public String getDay21() {
        return day21;
    }

    public void setDay21(String day21) {
        this.day21 = day21;
    }

    public String getDay22() {
        return day22;
    }

    public void setDay22(String day22) {
        this.day22 = day22;
    }

    public String getDay23() {
        return day23;
    }

    public void setDay23(String day23) {
        this.day23 = day23;
    }

    public String getDay24() {
        return day24;
    }

    public void setDay24(String day24) {
        this.day24 = day24;
    }

    public String getDay25() {
        return day25;
    }

    public void setDay25(String day25) {
        this.day25 = day25;
    }

    public String getDay26() {
        return day26;
    }

    public void setDay26(String day26) {
        this.day26 = day26;
    }

    public String getDay27() {
        return day27;
    }

    public void setDay27(String day27) {
        this.day27 = day27;
    }

    public String getDay28() {
        return day28;
    }

    public void setDay28(String day28) {
        this.day28 = day28;
    }

    public String getDay29() {
        return day29;
    }

    public void setDay29(String day29) {
        this.day29 = day29;
    }

    public String getDay30() {
        return day30;
    }

    public void setDay30(String day30) {
        this.day30 = day30;
    }

    public String getDay31() {
        return day31;
    }

    public void setDay31(String day31) {
        this.day31 = day31;
    }

    public EmployeeSignInManageVO getParent() {
        return parent;
    }

    /**
     * Stores the reference only, with no name constant for parent, unlike the data properties.
     */
    public void setParent(EmployeeSignInManageVO parent) {
        this.parent = parent;
    }
}
