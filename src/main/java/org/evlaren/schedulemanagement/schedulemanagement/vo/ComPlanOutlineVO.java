/*
 * Holds one outline plan as a voucher with attachments and exposes it to review code through
 * IBaseReviewVO. Scores are kept in two parallel sets of BigDecimal fields, a middle set and a
 * year set. The review methods send each get or set to one of the two sets, chosen by the
 * checkPeriod argument. Child rows live in two keyed collections in the superclass:
 * "comPlanOutlineLine", which is also the attachment property, and "comPlanOutlineDetail", which
 * is what getReviewList hands out. Responsibility is reported through the single dutyPerson and
 * the responseDepart department.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ComPlanOutlineVO extends VoucherWithAttachmentVO implements IBaseReviewVO
{
    /**
     * Each String constant spells the name of the field declared after it, so code that addresses
     * properties by name stays in step with the fields; renaming a field means renaming the text
     * of its constant as well.
     */
    public static final String MIDDLETESTEVALUATE = "middleTestEvaluate";//中层考

    private BigDecimal middleTestEvaluate;

    public static final String YEARTESTEVALUATE = "yearTestEvaluate";//中层考

    private BigDecimal yearTestEvaluate;

    public static final String COMPANYUNIT = "companyUnit";

    private CompanyVO companyUnit;//公司主体

    public static final String RESPONSEDEPART = "responseDepart";

    private DepartmentVO responseDepart;//责任部门

    public static final String WEIGHTSUM = "weightSum";

    private int weightSum;//权重合计

    public static final String VERSION = "version";

    private String version;//版本

    public static final String OLDOID = "oldoid";

    private String oldoid;//原始单据号

    public static final String DUTYPERSON = "dutyPerson";

    private StaffVO dutyPerson;//责任人员

    public static final String MIDDLESELFEVALUATE = "middleSelfEvaluate";

    private BigDecimal middleSelfEvaluate;//中层考核自评得分

    public static final String YEARSELFEVALUATE = "yearSelfEvaluate";

    private BigDecimal yearSelfEvaluate;//中层考核自评得分

    public static final String MIDDLEEVALUATE = "middleEvaluate";

    private BigDecimal middleEvaluate;//中层办专员复评意见

    public static final String YEAREVALUATE = "yearEvaluate";

    private BigDecimal yearEvaluate;//全年绩效考核得分

    public static final String MIDDLEOVERALLSCORE = "middleOverallScore";

    private BigDecimal middleOverallScore;//总得分

    public static final String YEAROVERALLSCORE = "yearOverallScore";

    private BigDecimal yearOverallScore;//总得分

    public static final String POSITION = "position";

    private FirmPositionVO position;//岗位

    public static final String NAME = "name";

    private String name;

    public static final String PLANYEAR = "planYear";

    private int planYear;//年

    public ComPlanOutlineVO()
    {
        super();
    }

    public BigDecimal getMiddleEvaluate()
    {
        return middleEvaluate;
    }

    public void setMiddleEvaluate(BigDecimal middleEvaluate)
    {
        this.middleEvaluate = middleEvaluate;
    }

    public BigDecimal getYearEvaluate()
    {
        return yearEvaluate;
    }

    public void setYearEvaluate(BigDecimal yearEvaluate)
    {
        this.yearEvaluate = yearEvaluate;
    }

    public BigDecimal getMiddleTestEvaluate()
    {
        return middleTestEvaluate;
    }

    public void setMiddleTestEvaluate(BigDecimal middleTestEvaluate)
    {
        this.middleTestEvaluate = middleTestEvaluate;
    }

    public BigDecimal getYearTestEvaluate()
    {
        return yearTestEvaluate;
    }

    public void setYearTestEvaluate(BigDecimal yearTestEvaluate)
    {
        this.yearTestEvaluate = yearTestEvaluate;
    }

    public BigDecimal getMiddleSelfEvaluate()
    {
        return middleSelfEvaluate;
    }

    public void setMiddleSelfEvaluate(BigDecimal middleSelfEvaluate)
    {
        this.middleSelfEvaluate = middleSelfEvaluate;
    }

    public BigDecimal getYearSelfEvaluate()
    {
        return yearSelfEvaluate;
    }

    public void setYearSelfEvaluate(BigDecimal yearSelfEvaluate)
    {
        this.yearSelfEvaluate = yearSelfEvaluate;
    }

    public BigDecimal getMiddleOverallScore()
    {
        return middleOverallScore;
    }

    public void setMiddleOverallScore(BigDecimal middleOverallScore)
    {
        this.middleOverallScore = middleOverallScore;
    }

    public BigDecimal getYearOverallScore()
    {
        return yearOverallScore;
    }

    public void setYearOverallScore(BigDecimal yearOverallScore)
    {
        this.yearOverallScore = yearOverallScore;
    }

    public FirmPositionVO getPosition()
    {
        return position;
    }

    public void setPosition(FirmPositionVO position)
    {
        this.position = position;
    }

    public CompanyVO getCompanyUnit()
    {
        return companyUnit;
    }

    public void setCompanyUnit(CompanyVO companyUnit)
    {
        this.companyUnit = companyUnit;
    }

    public DepartmentVO getResponseDepart()
    {
        return responseDepart;
    }

    public void setResponseDepart(DepartmentVO responseDepart)
    {
        this.responseDepart = responseDepart;
    }


    public int getWeightSum()
    {
        return weightSum;
    }

    public void setWeightSum(int weightSum)
    {
        this.weightSum = weightSum;
    }


    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getOldoid()
    {
        return oldoid;
    }

    public void setOldoid(String oldoid)
    {
        this.oldoid = oldoid;
    }

    public StaffVO getDutyPerson()
    {
        return dutyPerson;
    }

    public void setDutyPerson(StaffVO dutyPerson)
    {
        this.dutyPerson = dutyPerson;
    }


    /**
     * Reads the collection stored in the superclass under the key "comPlanOutlineLine";
     * getAttachmentProperty returns the same key string, so the two literals must change together.
     */
    public Collection getComPlanOutlineLine()
    {
        return super.getLine("comPlanOutlineLine");
    }

    public void setComPlanOutlineLine(
            Collection comPlanOutlineLine)
    {
        setLine("comPlanOutlineLine", comPlanOutlineLine);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public int getPlanYear()
    {
        return planYear;
    }

    public void setPlanYear(int planYear)
    {
        this.planYear = planYear;
    }

    /**
     * Detail rows sit under a different key from the line rows, and these detail rows, not the
     * line rows, are what getReviewList returns.
     */
    public Collection getComPlanOutlineDetail()
    {
        return super.getLine("comPlanOutlineDetail");
    }

    public void setComPlanOutlineDetail(
            Collection comPlanOutlineDetail)
    {
        setLine("comPlanOutlineDetail", comPlanOutlineDetail);
    }

    /**
     * Names the line collection as the attachment property, tying attachments to the same key used
     * by getComPlanOutlineLine.
     */
    public String getAttachmentProperty()
    {
        return "comPlanOutlineLine";
    }

    /**
     * Returns the fixed plan type 1 for every outline, whatever its fields hold.
     */
    @Override
    public short getReviewPlanType()
    {
        return 1;
    }

    @Override
    public Collection getReviewList()
    {
        return this.getComPlanOutlineDetail();
    }

    /**
     * Responsibility rests on the one dutyPerson, which is why isSingleResponsePeople below is
     * fixed at true.
     */
    @Override
    public StaffVO getResponsePeople()
    {
        return this.getDutyPerson();
    }

    @Override
    public boolean isSingleResponsePeople()
    {
        return true;
    }

    /**
     * An outline carries no month, so 0 is returned for every instance while planYear carries the
     * period.
     */
    @Override
    public int getPlanMonth()
    {
        return 0;
    }

    /**
     * Falls back to an empty string when no responsible department is set, so a missing department
     * never causes a null dereference here.
     */
    @Override
    public String getUnitName()
    {
        return (this.getResponseDepart() != null) ? this.getResponseDepart().getName() : "";
    }

    // checkPeriod 1 selects the year values, anything else the middle values
    @Override
    public BigDecimal getSelfScore(short checkPeriod)
    {
        return (checkPeriod
                == 1) ? this.getYearSelfEvaluate() : this.getMiddleSelfEvaluate();
    }

    /**
     * Example: setSelfScore(s, (short) 1) stores s in yearSelfEvaluate, while a checkPeriod of 0,
     * 2 or any other value stores it in middleSelfEvaluate.
     */
    @Override
    public void setSelfScore(BigDecimal score, short checkPeriod)
    {
        if (checkPeriod == 1)
        {
            this.setYearSelfEvaluate(score);
        }
        else
        {
            this.setMiddleSelfEvaluate(score);
        }
    }

    /**
     * The check score maps to yearEvaluate for period 1 and to middleEvaluate otherwise; the
     * setter below uses the same split, so a value written for a period reads back for that
     * period.
     */
    @Override
    public BigDecimal getCheckScore(short checkPeriod)
    {
        return (checkPeriod
                == 1) ? this.getYearEvaluate() : this.getMiddleEvaluate();
    }

    @Override
    public void setCheckScore(BigDecimal score, short checkPeriod)
    {
        if (checkPeriod == 1)
        {
            this.setYearEvaluate(score);
        }
        else
        {
            this.setMiddleEvaluate(score);
        }
    }

    /**
     * The manager score uses the yearTestEvaluate and middleTestEvaluate fields, again with 1
     * selecting the year field.
     */
    @Override
    public BigDecimal getManagerScore(short checkPeriod)
    {
        return (checkPeriod
                == 1) ? this.getYearTestEvaluate() : this.getMiddleTestEvaluate();
    }

    @Override
    public void setManagerScore(BigDecimal score, short checkPeriod)
    {
        if (checkPeriod == 1)
        {
            this.setYearTestEvaluate(score);
        }
        else
        {
            this.setMiddleTestEvaluate(score);
        }
    }

    /**
     * The sum score maps to yearOverallScore or middleOverallScore; nothing here computes it from
     * the other scores, so callers must store it.
     */
    @Override
    public BigDecimal getSumScore(short checkPeriod)
    {
        return (checkPeriod
                == 1) ? this.getYearOverallScore() : this.getMiddleOverallScore();
    }

    @Override
    public void setSumScore(BigDecimal score, short checkPeriod)
    {
        if (checkPeriod == 1)
        {
            this.setYearOverallScore(score);
        }
        else
        {
            this.setMiddleOverallScore(score);
        }
    }

    /**
     * Returns the field directly. getUnitName reads the name from this same department, and the
     * value may be null.
     */
    @Override
    public DepartmentVO getDepartment()
    {
        return this.responseDepart;
    }
}// end class ComPlanOutlineVO
