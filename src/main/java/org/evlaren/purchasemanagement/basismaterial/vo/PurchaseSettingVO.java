/*
 * Holds the configuration of a purchasing process. It has per-stage permission flags for open
 * tendering and for time-limited tendering, each split into personal (K) and department (B)
 * variants. It also holds rules on when suppliers may be added, evaluation and control settings,
 * and a list of node rows. The node rows are not a field; they are stored through the inherited
 * line mechanism under the key purchaseSettingNodeLine. Most flags have a public name constant
 * whose string equals the field name, but usePortal and the fields declared after the line
 * accessors have none.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

/**
 * 采购设置的VO
 */
public class PurchaseSettingVO extends HdBasicDataVO {

    /**
     * 个人 开放标书
     */
    public static final String OPENTENDERFILEK = "openTenderFileK";
    /**
     * Open-tendering flags come in K/B pairs for six stages: tender file, predict, out-marked,
     * send, exegetic and decide. In every pair exactly one side starts true. K starts true for
     * predict, out-marked, send and exegetic, and B starts true for tender file and decide.
     */
    private boolean openTenderFileK = false;
    /**
     * 部门 开放标书
     */
    public static final String OPENTENDERFILEB = "openTenderFileB";
    /**
     * Starts true while its K partner starts false. The two setters are independent, so after
     * updates both sides or neither side may be true.
     */
    private boolean openTenderFileB = true;
    /**
     * 个人 开放预检
     */
    public static final String OPENPREDICTK = "openPredictK";
    private boolean openPredictK = true;
    /**
     * 部门 开放预检
     */
    public static final String OPENPREDICTB = "openPredictB";
    private boolean openPredictB = false;
    /**
     * 个人 开放开标
     */
    public static final String OPENOUTMARKEDK = "openOutMarkedK";
    private boolean openOutMarkedK = true;
    /**
     * 部门 开放送标
     */
    public static final String OPENSENDB = "openSendB";
    /**
     * The declaration order mixes pairs here: openSendB comes before openOutMarkedB and openSendK.
     * Look up a flag by its name, not by its position.
     */
    private boolean openSendB = false;
    /**
     * 部门 开放开标
     */
    public static final String OPENOUTMARKEDB = "openOutMarkedB";
    private boolean openOutMarkedB = false;
    /**
     * 个人 开放送标
     */
    public static final String OPENSENDK = "openSendK";
    private boolean openSendK = true;
    /**
     * 部门 开放议标与定标
     */
    public static final String OPENEXEGETICB = "openExegeticB";
    private boolean openExegeticB = false;
    /**
     * 个人 开放议标与定标
     */
    public static final String OPENEXEGETICK = "openExegeticK";
    /**
     * Starts true, which makes this the personal half of the exegetic pair.
     */
    private boolean openExegeticK = true;
    /**
     * 部门 开放定标
     */
    public static final String OPENDECIDEB = "openDecideB";
    /**
     * The decide pair reverses the pattern of the middle stages: the department side starts true
     * and the personal side starts false, the same as the tender-file pair.
     */
    private boolean openDecideB = true;
    /**
     * 个人 开放定标
     */
    public static final String OPENDECIDEK = "openDecideK";
    private boolean openDecideK = false;

    /**
     * 个人 限时标书
     */
    public static final String INVITETENDERFILEK = "inviteTenderFileK";
    /**
     * The time-limited flags repeat the open-tendering defaults stage for stage. A new object
     * therefore starts with each inviteX flag equal to the matching openX flag, for every stage
     * and side.
     */
    private boolean inviteTenderFileK = false;
    /**
     * 部门 限时标书
     */
    public static final String INVITETENDERFILEB = "inviteTenderFileB";
    private boolean inviteTenderFileB = true;
    /**
     * 个人 限时预检
     */
    public static final String INVITEPREDICTK = "invitePredictK";
    private boolean invitePredictK = true;
    /**
     * 部门 限时预检
     */
    public static final String INVITEPREDICTB = "invitePredictB";
    private boolean invitePredictB = false;
    /**
     * 个人 限时开标
     */
    public static final String INVITEOUTMARKEDK = "inviteOutMarkedK";
    private boolean inviteOutMarkedK = true;
    /**
     * 部门 限时开标
     */
    public static final String INVITEOUTMARKEDB = "inviteOutMarkedB";
    private boolean inviteOutMarkedB = false;
    /**
     * 个人 限时送标
     */
    public static final String INVITESENDK = "inviteSendK";
    private boolean inviteSendK = true;
    /**
     * 部门 限时送标
     */
    public static final String INVITESENDB = "inviteSendB";
    private boolean inviteSendB = false;
    /**
     * 个人 限时议标
     */
    public static final String INVITEEXEGETICK = "inviteExegeticK";
    private boolean inviteExegeticK = true;
    /**
     * 部门 限时议标
     */
    public static final String INVITEEXEGETICB = "inviteExegeticB";
    private boolean inviteExegeticB = false;
    /**
     * 个人 限时定标
     */
    public static final String INVITEDECIDEK = "inviteDecideK";
    private boolean inviteDecideK = false;
    /**
     * 部门 限时定标
     */
    public static final String INVITEDECIDEB = "inviteDecideB";
    /**
     * Last of the time-limited pairs; like openDecideB, it starts true.
     */
    private boolean inviteDecideB = true;

    /**
     * 选择登记意向的采购方案
     */
    public static final String REGISTERPURCHASESCHEME = "registerPurchaseScheme";
    /**
     * Of the process rules that follow, registerPurchaseScheme and mustCompileTenderDocument start
     * false, and the remaining seven start true.
     */
    private boolean registerPurchaseScheme = false;
    /**
     * 必须填写标书（发标时）
     */
    public static final String MUSTCOMPILETENDERDOCUMENT = "mustCompileTenderDocument";
    private boolean mustCompileTenderDocument = false;
    /**
     * 必须预检（议标时）
     */
    public static final String MUSTPREQUALIFICATION = "mustPreQualification";
    /**
     * One of only two flags named as requirements; it starts true, while mustCompileTenderDocument
     * starts false.
     */
    private boolean mustPreQualification = true;
    /**
     * 关联采购合同（供定标时）
     */
    public static final String CANASSOCIATEDCONTRACT = "canAssociatedContract";
    private boolean canAssociatedContract = true;
    /**
     * 开标后品标可新增供应商
     */
    public static final String OUTMARKEDLCANADDSUPPLIER = "outMarkedlCanAddSupplier";
    /**
     * This flag and the send, exegetic and decide variants below are independent flags that each
     * start true. None of them reads another.
     */
    private boolean outMarkedlCanAddSupplier = true;
    /**
     * 送标后品标可新增供应商报价
     */
    public static final String SENDMARKEDCANADDSUPPLIER = "sendMarkedCanAddSupplier";
    private boolean sendMarkedCanAddSupplier = true;
    /**
     * 品标后评标时可新增供应商报价
     */
    public static final String EXEGETICMARKEDCANADDSUPPLIER = "exegeticMarkedCanAddSupplier";
    private boolean exegeticMarkedCanAddSupplier = true;
    /**
     * 品标后评标可以 选择任意厂商中的生产单位报价进行授权
     */
    public static final String EXEGETICMARKEDCANPRODUCEUNIT = "exegeticMarkedCanProduceUnit";
    private boolean exegeticMarkedCanProduceUnit = true;
    /**
     * 品标后定标时可新增供应商
     */
    public static final String DECIDEMARKEDCANADDSUPPLIER = "decideMarkedCanAddSupplier";
    /**
     * Last flag with a name constant; every flag from registerPurchaseScheme down to this one has
     * one.
     */
    private boolean decideMarkedCanAddSupplier = true;
    /**
     * 供应商门户
     */
    private boolean usePortal;

    /**
     * The accessors below are plain reads and writes with no validation. The defaults come only
     * from the field initialisers above, so a setter call is the only way to change a flag.
     */
    public boolean isOpenTenderFileK() {
        return openTenderFileK;
    }

    /**
     * Setters overwrite the field directly, so the K and B sides of a stage can end up both true
     * or both false.
     */
    public void setOpenTenderFileK(boolean openTenderFileK) {
        this.openTenderFileK = openTenderFileK;
    }

    public boolean isOpenTenderFileB() {
        return openTenderFileB;
    }

    public void setOpenTenderFileB(boolean openTenderFileB) {
        this.openTenderFileB = openTenderFileB;
    }

    public boolean isOpenPredictK() {
        return openPredictK;
    }

    public void setOpenPredictK(boolean openPredictK) {
        this.openPredictK = openPredictK;
    }

    public boolean isOpenPredictB() {
        return openPredictB;
    }

    public void setOpenPredictB(boolean openPredictB) {
        this.openPredictB = openPredictB;
    }

    public boolean isOpenOutMarkedK() {
        return openOutMarkedK;
    }

    public void setOpenOutMarkedK(boolean openOutMarkedK) {
        this.openOutMarkedK = openOutMarkedK;
    }

    public boolean isOpenSendB() {
        return openSendB;
    }

    public void setOpenSendB(boolean openSendB) {
        this.openSendB = openSendB;
    }

    public boolean isOpenOutMarkedB() {
        return openOutMarkedB;
    }

    public void setOpenOutMarkedB(boolean openOutMarkedB) {
        this.openOutMarkedB = openOutMarkedB;
    }

    public boolean isOpenSendK() {
        return openSendK;
    }

    public void setOpenSendK(boolean openSendK) {
        this.openSendK = openSendK;
    }

    /**
     * Reads the department-side exegetic flag, which starts false while openExegeticK starts true.
     */
    public boolean isOpenExegeticB() {
        return openExegeticB;
    }

    public void setOpenExegeticB(boolean openExegeticB) {
        this.openExegeticB = openExegeticB;
    }

    public boolean isOpenExegeticK() {
        return openExegeticK;
    }

    public void setOpenExegeticK(boolean openExegeticK) {
        this.openExegeticK = openExegeticK;
    }

    public boolean isOpenDecideB() {
        return openDecideB;
    }

    public void setOpenDecideB(boolean openDecideB) {
        this.openDecideB = openDecideB;
    }

    public boolean isOpenDecideK() {
        return openDecideK;
    }

    public void setOpenDecideK(boolean openDecideK) {
        this.openDecideK = openDecideK;
    }

    /**
     * The time-limited accessors have the same get/set shape as the open ones and touch only their
     * own field.
     */
    public boolean isInviteTenderFileK() {
        return inviteTenderFileK;
    }

    public void setInviteTenderFileK(boolean inviteTenderFileK) {
        this.inviteTenderFileK = inviteTenderFileK;
    }

    public boolean isInviteTenderFileB() {
        return inviteTenderFileB;
    }

    public void setInviteTenderFileB(boolean inviteTenderFileB) {
        this.inviteTenderFileB = inviteTenderFileB;
    }

    public boolean isInvitePredictK() {
        return invitePredictK;
    }

    public void setInvitePredictK(boolean invitePredictK) {
        this.invitePredictK = invitePredictK;
    }

    public boolean isInvitePredictB() {
        return invitePredictB;
    }

    public void setInvitePredictB(boolean invitePredictB) {
        this.invitePredictB = invitePredictB;
    }

    /**
     * inviteOutMarkedK starts true, matching openOutMarkedK.
     */
    public boolean isInviteOutMarkedK() {
        return inviteOutMarkedK;
    }

    public void setInviteOutMarkedK(boolean inviteOutMarkedK) {
        this.inviteOutMarkedK = inviteOutMarkedK;
    }

    public boolean isInviteOutMarkedB() {
        return inviteOutMarkedB;
    }

    public void setInviteOutMarkedB(boolean inviteOutMarkedB) {
        this.inviteOutMarkedB = inviteOutMarkedB;
    }

    public boolean isInviteSendK() {
        return inviteSendK;
    }

    public void setInviteSendK(boolean inviteSendK) {
        this.inviteSendK = inviteSendK;
    }

    public boolean isInviteSendB() {
        return inviteSendB;
    }

    public void setInviteSendB(boolean inviteSendB) {
        this.inviteSendB = inviteSendB;
    }

    public boolean isInviteExegeticK() {
        return inviteExegeticK;
    }

    public void setInviteExegeticK(boolean inviteExegeticK) {
        this.inviteExegeticK = inviteExegeticK;
    }

    public boolean isInviteExegeticB() {
        return inviteExegeticB;
    }

    public void setInviteExegeticB(boolean inviteExegeticB) {
        this.inviteExegeticB = inviteExegeticB;
    }

    public boolean isInviteDecideK() {
        return inviteDecideK;
    }

    public void setInviteDecideK(boolean inviteDecideK) {
        this.inviteDecideK = inviteDecideK;
    }

    public boolean isInviteDecideB() {
        return inviteDecideB;
    }

    /**
     * Setting inviteDecideB does not change openDecideB; the two modes are stored separately.
     */
    public void setInviteDecideB(boolean inviteDecideB) {
        this.inviteDecideB = inviteDecideB;
    }

    public boolean isRegisterPurchaseScheme() {
        return registerPurchaseScheme;
    }

    public void setRegisterPurchaseScheme(boolean registerPurchaseScheme) {
        this.registerPurchaseScheme = registerPurchaseScheme;
    }

    public boolean isMustCompileTenderDocument() {
        return mustCompileTenderDocument;
    }

    public void setMustCompileTenderDocument(boolean mustCompileTenderDocument) {
        this.mustCompileTenderDocument = mustCompileTenderDocument;
    }

    public boolean isMustPreQualification() {
        return mustPreQualification;
    }

    public void setMustPreQualification(boolean mustPreQualification) {
        this.mustPreQualification = mustPreQualification;
    }

    public boolean isCanAssociatedContract() {
        return canAssociatedContract;
    }

    public void setCanAssociatedContract(boolean canAssociatedContract) {
        this.canAssociatedContract = canAssociatedContract;
    }

    public boolean isOutMarkedlCanAddSupplier() {
        return outMarkedlCanAddSupplier;
    }

    public void setOutMarkedlCanAddSupplier(boolean outMarkedlCanAddSupplier) {
        this.outMarkedlCanAddSupplier = outMarkedlCanAddSupplier;
    }

    public boolean isSendMarkedCanAddSupplier() {
        return sendMarkedCanAddSupplier;
    }

    public void setSendMarkedCanAddSupplier(boolean sendMarkedCanAddSupplier) {
        this.sendMarkedCanAddSupplier = sendMarkedCanAddSupplier;
    }

    public boolean isExegeticMarkedCanAddSupplier() {
        return exegeticMarkedCanAddSupplier;
    }

    public void setExegeticMarkedCanAddSupplier(boolean exegeticMarkedCanAddSupplier) {
        this.exegeticMarkedCanAddSupplier = exegeticMarkedCanAddSupplier;
    }

    public boolean isExegeticMarkedCanProduceUnit() {
        return exegeticMarkedCanProduceUnit;
    }

    /**
     * Writes the produce-unit permission, which starts true.
     */
    public void setExegeticMarkedCanProduceUnit(boolean exegeticMarkedCanProduceUnit) {
        this.exegeticMarkedCanProduceUnit = exegeticMarkedCanProduceUnit;
    }

    public boolean isDecideMarkedCanAddSupplier() {
        return decideMarkedCanAddSupplier;
    }

    /**
     * Last of the process-rule setters; it touches only decideMarkedCanAddSupplier.
     */
    public void setDecideMarkedCanAddSupplier(boolean decideMarkedCanAddSupplier) {
        this.decideMarkedCanAddSupplier = decideMarkedCanAddSupplier;
    }

    /**
     * 行表——采购设置节点
     */
    public Collection getPurchaseSettingNodeLine() {
        // Delegates to the inherited line storage, keyed by the literal purchaseSettingNodeLine,
        // with no backing field. Because it returns a raw Collection, callers cast each element
        // themselves.
        return super.getLine("purchaseSettingNodeLine");
    }

    public void setPurchaseSettingNodeLine(Collection purchaseSettingNodeLine) {
        // Must use the same key string as the getter, or the getter would not see what this
        // writes. The collection is passed straight to setLine.
        super.setLine("purchaseSettingNodeLine", purchaseSettingNodeLine);
    }

    /**
     * 评估方式（低于预算、不能超出预算、不限制、等于预算）
     */
    private short evaluationType = -1;
    /**
     * 评标时可进行修改供价.
     */
    private boolean exegeticMarkedChangeUser;
    /**
     * Defaults to false. Like the other fields declared after the line accessors, it has no name
     * constant.
     */
    private boolean useContractPlan;
    /**
     * Starts at -1, as evaluationType does, instead of Java's default 0. A value read back as -1
     * means setControlLevel was never called or was passed -1.
     */
    private short controlLevel = -1;// 采购控制度

    /**
     * usePortal starts false by Java's default, since its declaration has no initialiser.
     */
    public boolean isUsePortal() {
        return usePortal;
    }

    public void setUsePortal(boolean usePortal) {
        this.usePortal = usePortal;
    }

    /**
     * Returns -1 on a new object. The getter does no mapping, so callers compare the raw short
     * against whatever codes they use.
     */
    public short getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(short evaluationType) {
        this.evaluationType = evaluationType;
    }

    /**
     * Starts false and is set independently of exegeticMarkedCanAddSupplier and the other exegetic
     * flags.
     */
    public boolean isExegeticMarkedChangeUser() {
        return exegeticMarkedChangeUser;
    }

    public void setExegeticMarkedChangeUser(boolean exegeticMarkedChangeUser) {
        this.exegeticMarkedChangeUser = exegeticMarkedChangeUser;
    }

    /**
     * Reads useContractPlan, which is false unless set; nothing in this class ties it to
     * canAssociatedContract.
     */
    public boolean isUseContractPlan() {
        return useContractPlan;
    }

    public void setUseContractPlan(boolean useContractPlan) {
        this.useContractPlan = useContractPlan;
    }


    /**
     * Returns the raw short with no range check, so negative values, including the -1 default,
     * pass through unchanged.
     */
    public short getControlLevel() {
        return controlLevel;
    }

    /**
     * Accepts any short; no validation happens here.
     */
    public void setControlLevel(short controlLevel) {
        this.controlLevel = controlLevel;
    }
}
