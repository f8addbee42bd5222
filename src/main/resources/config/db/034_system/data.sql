-- the part-time positions of an employee (PersonalFile's line partTimeInformation; EmployeeVO
-- extends StaffVO) stand on the Employee class as on the Staff class.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Employee_partTimeInformation', 'partTimeInformation', 'partTimeInformation', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_partTimeInformation', 'MC_Employee');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_partTimeInformation', 2, 2, 'MC_PartTimeInformation', 'MPR_PartTimeInformation_oid');
-- 034: a common query authorization's lines are its composite part (HdMain.getDetailMClass, which
-- CommonQueryAuthorizeMain.confirmSave uses to make a line per entity and menu the page posts).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_CommonQueryAuthorize_commonQueryAuthorizeLine';
-- The print settings' fields (alias, property path or SQL, data type, format) are the edit grid of their form (getEditDetailProperty
-- prtModelSettingLine, checked by PrtModelSettingMain.save): without a UI holding the lines' sub-class item
-- (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid's model had no columns and its rows no oid, so no field
-- entered there reached the save: a detail UI of the line class holding the sub-class item, a column per line property.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PrtModelSettingLine', 'PrtModelSettingLine', 'PrtModelSettingLine', 1, 0, 2, 'MC_PrtModelSettingLine', 'MUM_PrtModelSetting');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PrtModelSettingLine', 'prtModelSettingLine', 1, 'prtModelSettingLine', 'prtModelSettingLine', 0, 0, 4,
'MPR_PrtModelSetting_prtModelSettingLine', 0, 1, 0, 0, 0, 'MUI_PrtModelSettingLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PrtModelSettingLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, 7, FOID, 0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_PrtModelSettingLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PrtModelSettingLine_', FCODE), CONCAT('MUII_PrtModelSettingLine_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0,
'MUII_PrtModelSettingLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_PrtModelSettingLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A staff member's part-time positions (made by StaffMntMain.getOrgUnitInfo from the positions chosen, with their company and
-- department) are the edit grid of the staff form (getEditDetailProperty partTimeInformation), which carries them to the save:
-- without a UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid's model had
-- no columns and its rows no oid, so no part-time position reached the save: a detail UI of the line class holding the
-- sub-class item, a column per line property (related objects in a prompt column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_StaffPartTimeInformation', 'PartTimeInformation', 'PartTimeInformation', 1, 0, 2, 'MC_PartTimeInformation', 'MUM_StaffMnt');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_StaffPartTimeInformation', 'partTimeInformation', 1, 'partTimeInformation', 'partTimeInformation', 0, 0, 4,
'MPR_Staff_partTimeInformation', 0, 1, 0, 0, 0, 'MUI_StaffPartTimeInformation');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_StaffPartTimeInformation_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID,
0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_PartTimeInformation' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_StaffPartTimeInformation_', FCODE), CONCAT('MUII_StaffPartTimeInformation_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID),
0, 'MUII_StaffPartTimeInformation' FROM TMPROPERTY
WHERE FMCLASS = 'MC_PartTimeInformation' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- The personal settings' lines (one per system parameter of type system, enable: whether a user may set it personally) are the
-- edit grid of the template's form (getEditDetailProperty personalPropertiesTemplateDetail, whose enabled lines
-- PersonalSettingsMain.save makes the template's settings): without a UI holding the lines' sub-class item
-- (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid's model had no columns and its rows no oid, so no line
-- enabled there reached the save: a detail UI of the line class holding the sub-class item, a column per line property.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PersonalPropertiesTemplateDetail', 'PersonalPropertiesTemplateDetail', 'PersonalPropertiesTemplateDetail', 1, 0, 2, 'MC_PersonalPropertiesTemplateDetail', 'MUM_PersonalSettings');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PersonalPropertiesTemplateDetail', 'personalPropertiesTemplateDetail', 1, 'personalPropertiesTemplateDetail', 'personalPropertiesTemplateDetail', 0, 0, 4,
'MPR_PersonalPropertiesTemplate_personalPropertiesTemplateDetail', 0, 1, 0, 0, 0, 'MUI_PersonalPropertiesTemplateDetail');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PersonalPropertiesTemplateDetail_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, 7, FOID, 0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_PersonalPropertiesTemplateDetail' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PersonalPropertiesTemplateDetail_', FCODE), CONCAT('MUII_PersonalPropertiesTemplateDetail_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0,
'MUII_PersonalPropertiesTemplateDetail' FROM TMPROPERTY
WHERE FMCLASS = 'MC_PersonalPropertiesTemplateDetail' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- The part's flags in the grids' text columns (7), whose posted "false" was set as true (JqGridUtils.setJqGridRowData, OGNL): a staff
-- member's part-time line's partTimeExistSalary (StaffMnt; its boolean data type is 026's MDT_026_boolean) and a personal
-- settings line's enable (PersonalSettings, the part's boolean data type): check box columns (12) for them.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_034_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_034_boolean' WHERE FOID = 'MPR_PersonalPropertiesTemplateDetail_enable';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 12 WHERE FOID IN ('MUII_StaffPartTimeInformation_partTimeExistSalary',
'MUII_PersonalPropertiesTemplateDetail_enable');
-- the parameters' grid (SystemParameters, systemParametersDetailLine): its save posts the grid's rows back and writes the
-- settings files from them (SystemParametersMain.saveProperties); with no detail UI of the line class the grid had no column, so
-- every row came back empty and the files kept only the five fixed keys: a detail UI of the lines, a column per line property.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_W7R6_SystemParametersDetailLine', 'SystemParametersDetailLine', 'SystemParametersDetailLine', 1, 0, 2, 'MC_SystemParametersDetailLine',
'MUM_SystemParameters');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES ('MUII_W7R6_SystemParametersDetailLine',
'systemParametersDetailLine', 1, 'systemParametersDetailLine', 'systemParametersDetailLine', 0, 0, 4,
'MPR_SystemParameters_systemParametersDetailLine', 0, 1, 0, 0, 0, 'MUI_W7R6_SystemParametersDetailLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_W7R6_SystemParametersDetailLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, 7, FOID, 0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_SystemParametersDetailLine' AND FCODE IN ('index', 'key', 'paramType', 'value', 'remark');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_W7R6_SystemParametersDetailLine_', FCODE), CONCAT('MUII_W7R6_SystemParametersDetailLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_W7R6_SystemParametersDetailLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SystemParametersDetailLine' AND FCODE IN ('index', 'key', 'paramType', 'value', 'remark');

-- each screen's activity (type 1, its UI main's action a MntMain) names the kind of its screen class as its super activity
-- (the template class nearest in its class hierarchy: VoucherWithAttachmentMain/HdVoucherWithAttachEditMain, HdVoucher(Edit|DynamicEdit)Main,
-- GeneralVoucherMain/VoucherMain, else MntMain; the approval screens AuditMain/ParallelAuditMain and the
-- pickers (web.main.component, TreePromptMain) left out), or that kind less what does not apply there (008_evlaren/data.sql)
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplAttachVoucher' WHERE FOID IN ('MA_A_BailoutContract', 'MA_A_BailoutInterest', 'MA_A_ChargeBackMoney', 'MA_A_ComplainVoucher', 'MA_A_ContractAlteration', 'MA_A_ContractAlterationDetail', 'MA_A_ContractAlterationEstimate', 'MA_A_ContractAlterationQuery', 'MA_A_ContractAlterationSettlement', 'MA_A_ContractAuthorize', 'MA_A_ContractCharge', 'MA_A_ContractChargeReturn', 'MA_A_ContractChargeSuper', 'MA_A_ContractClarification', 'MA_A_ContractCounterclaim', 'MA_A_ContractDeposit', 'MA_A_ContractDepositDetail', 'MA_A_ContractDepositQuery', 'MA_A_ContractDetail', 'MA_A_ContractExecuteReport', 'MA_A_ContractFinalAccounts', 'MA_A_ContractFinalAccountsQuery', 'MA_A_ContractMFDetail', 'MA_A_ContractMonthFinancing', 'MA_A_ContractMonthFinancingQuery', 'MA_A_ContractPalaver', 'MA_A_ContractPayment', 'MA_A_ContractPaymentDetail', 'MA_A_ContractPaymentPlan', 'MA_A_ContractPaymentPlanDetail', 'MA_A_ContractPaymentPlanQuery', 'MA_A_ContractPaymentPlanSuper', 'MA_A_ContractPaymentQuery', 'MA_A_ContractPeccancy', 'MA_A_ContractProgressSettlement', 'MA_A_ContractQuery', 'MA_A_ContractRegister', 'MA_A_ContractRegisterInfo', 'MA_A_ContractSchedule', 'MA_A_ContractScheduleAmount', 'MA_A_ContractScheduleAmountQuery', 'MA_A_ContractScheduleSettlement', 'MA_A_ContractScheduleSettlementQuery', 'MA_A_ContractStampTax', 'MA_A_ContractStopApply', 'MA_A_ContractSuit', 'MA_A_ContractSuper', 'MA_A_ContractTemplates', 'MA_A_ContractUnProgressSettlement', 'MA_A_MarketQuestionnaire', 'MA_A_MyAuditContracts', 'MA_A_MyInputContracts', 'MA_A_NonContractPayment', 'MA_A_NonContractRegister', 'MA_A_Project', 'MA_A_ProjectAnalysisReport', 'MA_A_ProjectDevelopProcess', 'MA_A_ProjectModify', 'MA_A_ReceptionVoucher', 'MA_A_ReformVoucher');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplAttachVoucher' WHERE FOID IN ('MA_A_RepairVoucher', 'MA_A_RetentionMoneyQuery', 'MA_A_SaleContract', 'MA_A_SaleContractDetail', 'MA_A_SalePlan', 'MA_A_SharedMeContracts', 'MA_AccidentRecord', 'MA_AccidentRecordDeal', 'MA_Announcement', 'MA_AnnouncementPublish', 'MA_ArchivalDocument', 'MA_BudgetPlanMC', 'MA_BudgetPlanMD', 'MA_BusinessWorkResult', 'MA_BusinessWorkReview', 'MA_CarApply', 'MA_CheckManagerBook', 'MA_Claims', 'MA_ClaimsPayment', 'MA_ClientComplaintDispose', 'MA_ClientQuestionRegister', 'MA_ComOperatePlan', 'MA_ComStrategicPlan', 'MA_CommandAssign', 'MA_ConstReCertiMnt', 'MA_ConstReTypeLine', 'MA_ContactLetter', 'MA_ContactLetterSign', 'MA_ContractBase', 'MA_ContractDossier', 'MA_ContractPurchase', 'MA_ContractSample', 'MA_ContractSignet', 'MA_ContractType', 'MA_CostCheck', 'MA_CostConfirm', 'MA_CostConfirmQuery', 'MA_CostPay', 'MA_CurrentCostConfirm', 'MA_CurrentCostConfirmQuery', 'MA_CurrentVisaApply', 'MA_CurrentVisaConfirm', 'MA_CustomerAssign', 'MA_CustomerLiving', 'MA_CustomerReturnHouse', 'MA_DecideMarkedStick', 'MA_DesignChange', 'MA_DesignChangingApp', 'MA_DesignChangingNotify', 'MA_DesignCheck', 'MA_DesignConfirm', 'MA_DesignCostCheck', 'MA_DesignCostConfirm', 'MA_DirectPurchaseApply', 'MA_DocumentFiling', 'MA_DocumentManager', 'MA_DocumentTemplate', 'MA_DocumentView', 'MA_DraftDocument', 'MA_DraftDocumentPublish');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplAttachVoucher' WHERE FOID IN ('MA_DrawingSheetCheck', 'MA_EmployeeLeaveRegister', 'MA_EmployeeOfficialApply', 'MA_EmployeeOfficialPersonnelAssess', 'MA_EmployeeOfficialSuperiorAssess', 'MA_ExegeticMarkedAuditing', 'MA_ExegeticMarkedStick', 'MA_ExtraCostCheck', 'MA_ForInstructions', 'MA_GeneralActivity', 'MA_GeneralActivityTemplate', 'MA_HdVoucherWithAttachEdit', 'MA_HousePapersLoan', 'MA_InsideMail', 'MA_LoanPayment', 'MA_LoanRepayment', 'MA_LuYongInfo', 'MA_MaintainDispatch', 'MA_ManagementReceipt', 'MA_ManagerPurchaseProgramme', 'MA_MaterAccePtanceBook', 'MA_MeasureHouseArea', 'MA_MeetingPlan', 'MA_MeetingSummary', 'MA_MemberActivity', 'MA_MemberActivityFeedBack', 'MA_MonthBudgetPlanVerify', 'MA_NewPublish', 'MA_NoticeRegister', 'MA_OccupancyManagement', 'MA_OfficialRelease', 'MA_OffsetPaymentApply', 'MA_OpeningInfo', 'MA_OtherFileStick', 'MA_OutMarkedStick', 'MA_PSubjectVoucherWithAttachment', 'MA_PVoucherWithAttachment', 'MA_PerformEvaluate', 'MA_PlanFeedBackQuery', 'MA_PlanTemplate', 'MA_ProjectCheckExamine', 'MA_ProjectDelayApply', 'MA_ProjectPlanExecuteFeedBack', 'MA_ProjectQualityCheck', 'MA_PropertyCheck', 'MA_PropertyDataTransfer', 'MA_ProviderProcureBook', 'MA_PurchaseLedger', 'MA_PurchasePlan', 'MA_PurchasePlanQQuery', 'MA_PurchaseProgramme', 'MA_PurchaseProgrammeEdit', 'MA_QualityInspectionBook', 'MA_QuestionnaireActivity', 'MA_ReceivableMoney', 'MA_ReduceApply', 'MA_RentSignReverse', 'MA_RentSignReviseWH', 'MA_RentSignning', 'MA_RepairFeedback');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplAttachVoucher' WHERE FOID IN ('MA_RepairNotice', 'MA_ReportTo', 'MA_ResumeManage', 'MA_RetentionMoneySuper', 'MA_RoomjoinNotice', 'MA_RuZhiInfo', 'MA_SafetyCheck', 'MA_SchemeManager', 'MA_SealApply', 'MA_SendMarkedStick', 'MA_SingleBorrower', 'MA_StaffQuarterEval', 'MA_StaffYearAssess', 'MA_StuffDeviceCheck', 'MA_StuffDeviceInPlan', 'MA_StuffDeviceOrder', 'MA_StuffTempletIn', 'MA_SubjectVoucherWithAttachment', 'MA_SuperCostAndDesign', 'MA_SuperVisaConfirm', 'MA_SupplierQualificationPredict', 'MA_SupplyApplication', 'MA_SupplyDepositBill', 'MA_SupplyMaterialsCheck', 'MA_SupplyTransferAllocate', 'MA_SupplyUnsubscribe', 'MA_TaxInstall', 'MA_TechnicalDisclosure', 'MA_TenderAgentApp', 'MA_TenderFile', 'MA_TenderNotice', 'MA_TenderNoticeAuditing', 'MA_TenderPurchaseProgrammeQuery', 'MA_TrainingEvaluate', 'MA_TrainingExecute', 'MA_VoucherWithAttachment', 'MA_WarningInfoRegister', 'MA_WorkContractRegister');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplAttachVoucherNoClose' WHERE FOID IN ('MA_DevelopNavigation', 'MA_Implementation');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplAttachVoucherNoCloseNoDraft' WHERE FOID IN ('MA_BudgetCommonSuper', 'MA_PersonalQuery');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplAttachVoucherOwnExport' WHERE FOID IN ('MA_CostMeasure', 'MA_ProBudTotalCollect', 'MA_ProBudgetAdjust', 'MA_ProBudgetSet', 'MA_ProBudgetView', 'MA_ProjectBudTotalAdjust', 'MA_ProjectBudTotalSet');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplHdVoucher' WHERE FOID IN ('MA_A_AdPlan', 'MA_A_AdPlanPefrom', 'MA_A_BailoutBackCapital', 'MA_A_BailoutPayInterest', 'MA_A_BailoutToParagraph', 'MA_A_BankGatheringV', 'MA_A_BasePrice', 'MA_A_BookingVoucher', 'MA_A_ContractGatheringV', 'MA_A_ContractPlanBookQuery', 'MA_A_ExchangeRoomV', 'MA_A_FinalCost', 'MA_A_HouseAreaActualMeasure', 'MA_A_HouseDeblocking', 'MA_A_HouseInitialize', 'MA_A_JoinNotice', 'MA_A_LandInitialize', 'MA_A_LottoVoucher', 'MA_A_PaymentMode', 'MA_A_Quotation', 'MA_A_SaleContractRenameV', 'MA_A_SaleOpporunity', 'MA_A_SubscribeV', 'MA_A_SubscribeVDetail', 'MA_A_TrialBalance', 'MA_AbnormalWorkAlteration', 'MA_AddWorkAppManage', 'MA_AdjustAreaPriceCheck', 'MA_AdjustRoomArea', 'MA_AdvancePayment', 'MA_AgentSettlement', 'MA_AllowSale', 'MA_AnnualBusinessPlan', 'MA_AnticipatedSaleReminder', 'MA_AnticipatedSubReminder', 'MA_ApplyEntryEmploy', 'MA_ApplyForEmploy', 'MA_AptitudEvaluateOnline', 'MA_AptitudEvaluateStick', 'MA_ArchivalObject', 'MA_AreaCompensation', 'MA_AssetAreaRegistration', 'MA_AssetManagementReporting', 'MA_AssetsDisposal', 'MA_AttendanceManage', 'MA_AuditProjectPlanSummary', 'MA_BackNumber', 'MA_BailoutRepaymentLedger', 'MA_BatchLoan', 'MA_BillVerificate', 'MA_BillVoucherManager', 'MA_BizItem', 'MA_BudgetTarget', 'MA_BuildProgressRegister', 'MA_BuildingCompleteRegist', 'MA_BuildingValue', 'MA_CarRepair', 'MA_CarRepairApply', 'MA_CarRepairRecord', 'MA_Cashflow');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplHdVoucher' WHERE FOID IN ('MA_CertificateEdit', 'MA_ChangeBillManage', 'MA_CheckInCustomerService', 'MA_ChooseHouse', 'MA_ClientQuestionClose', 'MA_ClientQuestionFollow', 'MA_ClientQuestionVisit', 'MA_CollectFeeManage', 'MA_ComPlanOutline', 'MA_ComPlanOutlineEvaluate', 'MA_ComYearPlanEdit', 'MA_CommissionPay', 'MA_CommissionRelu', 'MA_CommissionSettle', 'MA_CompanyInfo', 'MA_CompetitiveMarket', 'MA_CompleteProduct', 'MA_CompleteProductMarket', 'MA_ContractPayByCon', 'MA_ContractPlan', 'MA_ContractPlanAdjust', 'MA_ContractPlanApproval', 'MA_ContractPlanBook', 'MA_ContractVindicate', 'MA_ContractYearFinancing', 'MA_ControlProcess', 'MA_CostData', 'MA_CostM', 'MA_CredentiRuleSetting', 'MA_CustomerMergeManager', 'MA_CustomerServiceValue', 'MA_DepartPersonFillReport', 'MA_DeptBudgetAdjust', 'MA_DesignDefectAccount', 'MA_DevelopSchedule', 'MA_DiscountManager', 'MA_DocumenFiling', 'MA_DocumentAppraisal', 'MA_EmployeeEvaluation', 'MA_EmployeeOfficialCheck', 'MA_EmployeePartTime', 'MA_EmployeeRedeployRegister', 'MA_EmployeeSalaryAdjustment', 'MA_EmployeeSignInAbnormalManage', 'MA_EmployeeSignInManage', 'MA_EmployeeSignInReport', 'MA_EmployeeTransfer', 'MA_ExpertsDB', 'MA_ExpertsDBQuery', 'MA_ExternalCommissionCalc', 'MA_ExternalCommissionSettle', 'MA_FailMarked', 'MA_FeeAcct', 'MA_FinalCostAdjust', 'MA_FinalEcostQuery', 'MA_FinanceCollectMake', 'MA_FinancePayMake', 'MA_FinanceTarget', 'MA_FinancialGroupDataReport', 'MA_FinancialProjectDataReport');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplHdVoucher' WHERE FOID IN ('MA_Financing', 'MA_GroupAccount', 'MA_HdVoucher', 'MA_HdVoucherEdit', 'MA_HolidayAppManage', 'MA_HolidayVerificationManage', 'MA_HouseMortgageLoan', 'MA_HouseSaleAccount', 'MA_ImageProgressEeport', 'MA_IncomeM', 'MA_InitQuestionnaire', 'MA_InternalCommissionCalc', 'MA_InternalCommissionPlan', 'MA_InternalCommissionSettle', 'MA_InternalProjectSetup', 'MA_InternalRewardPlan', 'MA_InvestmentCheck', 'MA_InvestmentPlan', 'MA_InvestmentProject', 'MA_LeaderQueryList', 'MA_LeaderaAssignPlanManager', 'MA_LoanCustomerService', 'MA_LogRulesSetting', 'MA_MaintainFinish', 'MA_MarkedCloseStick', 'MA_MarketResearchReport', 'MA_MeasureScheme', 'MA_MeaterAdjustRegist', 'MA_MeetPlanManagement', 'MA_MeetingPlanIssued', 'MA_MemberChange', 'MA_MemberPointClean', 'MA_MemberPointsAward', 'MA_MemberPointsUse', 'MA_Membership', 'MA_MoenyPrice', 'MA_MonthBusinessTarget', 'MA_MonthPlanAdjust', 'MA_MonthPlanAssess', 'MA_MonthPlanCollect', 'MA_MonthPlanEdit', 'MA_MonthPlanEvaluate', 'MA_MonthPlanSummary', 'MA_MonthPlanSummaryInfo', 'MA_MonthPlanVerify', 'MA_MonthlyLeasingPerformance', 'MA_MultifactorAnalysis', 'MA_NoticeCustomerService', 'MA_OpeningQuotation', 'MA_OperatingMeasure', 'MA_OperationDayEdit', 'MA_OperationDaySummary', 'MA_OperationDayTemplateSetting', 'MA_OperationMonthReport', 'MA_OpporunityMerge', 'MA_OrderAcct', 'MA_OrderChangeAcct', 'MA_OutAppManage', 'MA_OutRoomPriceCheck', 'MA_OutVerificationManage');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplHdVoucher' WHERE FOID IN ('MA_PHdVoucher', 'MA_PHdVoucherEdit', 'MA_PSubjectHdVoucher', 'MA_PatrolProblemFeedBack', 'MA_PayCount', 'MA_PayDefine', 'MA_PaySystem', 'MA_PreSale', 'MA_ProblemFeedback', 'MA_ProductStruct', 'MA_ProjectAdvertising', 'MA_ProjectAuditDataFill', 'MA_ProjectDynamicProfitRegister', 'MA_ProjectInvestmentIndex', 'MA_ProjectLayoutSetting', 'MA_ProjectMasterPlan', 'MA_ProjectMasterPlanAdjust', 'MA_ProjectMonthReport', 'MA_ProjectOperationIndric', 'MA_ProjectPlanAssessment', 'MA_ProjectPlanTemplate', 'MA_ProjectSalePlan', 'MA_ProjectSalesBudget', 'MA_ProjectSpecialPlan', 'MA_ProjectSpecialPlanAdjust', 'MA_ProjectSpecialPlanInfo', 'MA_ProjectTargetProfitRegister', 'MA_ProjectValueRegist', 'MA_ProjectValueRegister', 'MA_PropertCustomerService', 'MA_ProviderAssessBook', 'MA_ProviderRankEvaluate', 'MA_ProviderRecommend', 'MA_ProviderTender', 'MA_ProviderTenderQuestion', 'MA_QuarterPlanAssess', 'MA_QuarterPlanEvaluate', 'MA_Questionnaire', 'MA_QuestionnaireEditor', 'MA_QuestionnaireResult', 'MA_RecordCustomerService', 'MA_RecruitApp', 'MA_RecruitPlan', 'MA_RefundManagement', 'MA_RemoveSchedule', 'MA_RemoveTarget', 'MA_RemoveWarning', 'MA_RentMoneyDiscountApp', 'MA_RentSignningStorp', 'MA_RentSplitMerge', 'MA_ReportCustomerTake', 'MA_RoomChange', 'MA_RoomCollectManage', 'MA_RoomDetailedBook', 'MA_RoomMortgage', 'MA_RoomPriceManager', 'MA_RoomReserve', 'MA_RoomSaleBook', 'MA_RoomSaleBookImport', 'MA_SaleChannelCompany');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplHdVoucher' WHERE FOID IN ('MA_SaleCost', 'MA_SaleDiscountApply', 'MA_SaleFinanceCollectMake', 'MA_SaleMarketPlan', 'MA_SaleOpporunity', 'MA_SaleOpporunityAdjustLevel', 'MA_SaleOpporunityByFollow', 'MA_SaleOpporunityFollowFph', 'MA_SaleOpporunityFollowYqw', 'MA_SaleOpporunityToDistribute', 'MA_SaleOpporunityTracePlan', 'MA_SaleQrCode', 'MA_SaleRoomCountermand', 'MA_SaleRoomReserve', 'MA_SaleTransaction', 'MA_SalesFeeTarget', 'MA_SalesLogs', 'MA_SalesOrder', 'MA_SalesTarget', 'MA_SendMessage', 'MA_ShouldSaleReminder', 'MA_SignInManage', 'MA_StaffApply', 'MA_StaffApplyNoContract', 'MA_StaffApplyTravel', 'MA_StaffBorrow', 'MA_StaffMonthPlan', 'MA_StaffMonthSummary', 'MA_StaffingPlanChange', 'MA_StandGroupAccount', 'MA_StartUpRegister', 'MA_SubjectHdVoucher', 'MA_SubjectHdVoucherEdit', 'MA_SubscribeHandOver', 'MA_SubscriptionUnsubscribe', 'MA_SuperSupply', 'MA_SupplierContractASettlement', 'MA_SupplierContractAlterationV', 'MA_SupplierContractPaymentPlanV', 'MA_SupplierContractSettlementV', 'MA_SupplyIn', 'MA_SupplyOut', 'MA_SupplyRecognition', 'MA_SupplyRelease', 'MA_TaskParticipant', 'MA_TemporaryPlanManager', 'MA_TenderAnswer', 'MA_TenderChangeTime', 'MA_TenderExegetic', 'MA_TenderExegeticOnline', 'MA_TenderFileManagement', 'MA_TenderFiles', 'MA_TenderGiveup', 'MA_TenderNegotiation', 'MA_TenderNotification', 'MA_TenderOpenning', 'MA_TicketManagement', 'MA_TotaldevelopmentReport', 'MA_TrainingActivity', 'MA_TrainingApp');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplHdVoucher' WHERE FOID IN ('MA_TrainingPlan', 'MA_TrainingPlanForYear', 'MA_UnRoomMortgage', 'MA_WorkItem', 'MA_WorkItemContact', 'MA_WorkPlan', 'MA_WorkRestAppManage', 'MA_YearBusinessAssess', 'MA_YearBusinessTarget', 'MA_YearManageMoney', 'MA_YearPlanManagement', 'MA_YearStaffingPlan');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplHdVoucherNoCloseNoDraft' WHERE FOID IN ('MA_A_ECost', 'MA_AnticipatedNoPayRemind', 'MA_BusinessPlanResolve', 'MA_HouseInitialize', 'MA_LandInitialize', 'MA_ShouldPayRemind', 'MA_SubsidiaryBinding', 'MA_TrainingSuper');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplHdVoucherNoCopy' WHERE FOID IN ('MA_ProjectRealPlan', 'MA_SalesGathering');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplHdVoucherOwnExport' WHERE FOID IN ('MA_AnnualBudgetEdit', 'MA_CheckPlan', 'MA_CompanyAccount', 'MA_CostMeasureGather', 'MA_CostPrediction', 'MA_DeptBudgetSet', 'MA_MonthPlanAdjustInfo', 'MA_ProjectAccount', 'MA_QuarterPlanAdjust', 'MA_QuarterPlanSummary', 'MA_RowNumber', 'MA_RowNumberCollectManage');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMnt' WHERE FOID IN ('MA_A_AlterationType', 'MA_A_Aptitude', 'MA_A_AttachingRoomType', 'MA_A_BailoutType', 'MA_A_BalanceMode', 'MA_A_Bank', 'MA_A_BankInformation', 'MA_A_Building', 'MA_A_BuildingKind', 'MA_A_CarType', 'MA_A_CertificateType', 'MA_A_ComplainLevel', 'MA_A_ConstReNavigation', 'MA_A_ConstructKind', 'MA_A_ContractAddtionalType', 'MA_A_ContractCancelReason', 'MA_A_ContractMortagage', 'MA_A_ContractRight', 'MA_A_CounterclaimType', 'MA_A_Country', 'MA_A_Currency', 'MA_A_Customer', 'MA_A_CustomerAdviceCatalog', 'MA_A_CustomerCharacter', 'MA_A_CustomerProjectLine', 'MA_A_CustomerRoom', 'MA_A_CustomerSuitCatalog', 'MA_A_DeductType', 'MA_A_DevelopForm', 'MA_A_DevelopTaskType', 'MA_A_DiscountRule', 'MA_A_DiscountType', 'MA_A_FitmentScheme', 'MA_A_FitmentStandard', 'MA_A_FundItem', 'MA_A_HouseSale', 'MA_A_InterestRateTable', 'MA_A_LandAcquisitionMode', 'MA_A_LandInformation', 'MA_A_LoanStandardInterest', 'MA_A_LoseReason', 'MA_A_LottoType', 'MA_A_MarketDocument', 'MA_A_MarketDocumentCatalog', 'MA_A_Measure', 'MA_A_MeasureUnit', 'MA_A_MortagageDocument', 'MA_A_OpportunityArea', 'MA_A_OpportunitySource', 'MA_A_OpporunityLevel', 'MA_A_Orientation', 'MA_A_PalaverType', 'MA_A_PeccancyType', 'MA_A_ProductArea', 'MA_A_ProjectBuyer', 'MA_A_ProjectConstruction', 'MA_A_ProjectDecompose', 'MA_A_ProjectDesigner', 'MA_A_ProjectGauger', 'MA_A_ProjectModifyCatalog');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMnt' WHERE FOID IN ('MA_A_ProjectOtherPartner', 'MA_A_ProjectParamConfig', 'MA_A_ProjectPerambulator', 'MA_A_ProjectSaleParameter', 'MA_A_ProjectStaff', 'MA_A_ProjectSupervisory', 'MA_A_ProjectSupplier', 'MA_A_ProjectType', 'MA_A_PropertyType', 'MA_A_RentTable', 'MA_A_RepotType', 'MA_A_Residence', 'MA_A_Room', 'MA_A_RoomModel', 'MA_A_RoomModelCat', 'MA_A_RoomPublish', 'MA_A_RoomQuery', 'MA_A_SaleContractType', 'MA_A_SaleFailureReason', 'MA_A_SaleFundItem', 'MA_A_SaleGroup', 'MA_A_SalePhase', 'MA_A_SalePlace', 'MA_A_SaleSucessReason', 'MA_A_SaleThread', 'MA_A_SalesMode', 'MA_A_ServiceCase', 'MA_A_ServiceFlow', 'MA_A_ServiceScope', 'MA_A_Sight', 'MA_A_StopType', 'MA_A_addomain', 'MA_A_paymentKind', 'MA_AbnormalType', 'MA_AcceptanceType', 'MA_AccidentType', 'MA_AccountAge', 'MA_AccountClassify', 'MA_Addressbook', 'MA_AdjustType', 'MA_AdvertisingMedia', 'MA_AgeStructure', 'MA_AlterationShare', 'MA_AptitudStickType', 'MA_AreaNew', 'MA_AssessLevel', 'MA_AssetSource', 'MA_Assets', 'MA_AssetsQuery', 'MA_AttendanceSet', 'MA_AttentionType', 'MA_AuditReply', 'MA_BackNumberReason', 'MA_BankCardConfig', 'MA_BankCurrAcctBook', 'MA_BankCurrAcctBookLine', 'MA_BasicData', 'MA_BatchNumber', 'MA_BbsPosting', 'MA_BbsTopic');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMnt' WHERE FOID IN ('MA_BizItemType', 'MA_BorrowRegist', 'MA_Brand', 'MA_BrandType', 'MA_BudgetItems', 'MA_BudgetSet', 'MA_BudgetValidate', 'MA_BusinessTemplate', 'MA_BusinessType', 'MA_BuyerCategory', 'MA_CapitalType', 'MA_CarInfo', 'MA_CardTerminal', 'MA_CashflowItems', 'MA_CertificateCategory', 'MA_CertificateTemplate', 'MA_ChannelInfo', 'MA_CheckLevel', 'MA_CheckTemplate', 'MA_CheckType', 'MA_CheckedResonType', 'MA_ClientAcceptance', 'MA_ClientSatisfaction', 'MA_ClientTrue', 'MA_CloseType', 'MA_CommandType', 'MA_CommonLinks', 'MA_CommonQueryAuthorize', 'MA_CompanyNature', 'MA_CompanyType', 'MA_ComplaintType', 'MA_ConstReCertiGuide', 'MA_ConstReCertiGuideSet', 'MA_ConstReCertiQuery', 'MA_ConstReTypeMnt', 'MA_ContractPaymentShare', 'MA_ContractSettings', 'MA_ContractShare', 'MA_ContractTemplate', 'MA_ControlClassify', 'MA_CostAccounting', 'MA_CustomerCategory', 'MA_CustomerCity', 'MA_CustomerDistrict', 'MA_CustomerModifyRecord', 'MA_CustomerProvince', 'MA_DataWithAttachment', 'MA_DefaultCalendar', 'MA_DefaultTime', 'MA_DelayReason', 'MA_DeliveryType', 'MA_DepreciationType', 'MA_DesignChangeGrade', 'MA_DesignParameterSet', 'MA_DesignPhase', 'MA_DesignProfess', 'MA_DevelopSettings', 'MA_DisposalType', 'MA_DivisionType', 'MA_DocumentAuthorize');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMnt' WHERE FOID IN ('MA_DocumentCodeSetting', 'MA_DocumentGrade', 'MA_DocumentManagerSet', 'MA_DocumentRole', 'MA_DriverInfo', 'MA_DynamicCostShare', 'MA_EconomicBehavior', 'MA_EducationLevel', 'MA_EmpTrainingQuery', 'MA_EmployManage', 'MA_EmployeeChannel', 'MA_EngineeringDecompose', 'MA_EngineeringProperties', 'MA_EngineeringWarning', 'MA_EnterState', 'MA_EnterpriseScale', 'MA_EvaluationMethod', 'MA_ExceptionReason', 'MA_ExegeticMarkedResult', 'MA_ExpressionVariable', 'MA_ExtraMessageRegister', 'MA_FamilyStructure', 'MA_FeeStandardDefine', 'MA_FeeStandardModel', 'MA_FinanceInterfaceSetting', 'MA_FinanceSoftwareVersionManagement', 'MA_FinanceSubject', 'MA_FinanceSystemParam', 'MA_FinancingPlanType', 'MA_GeneralBasicData', 'MA_GeneralData', 'MA_GeneralDataWithAttachment', 'MA_GeneralHd', 'MA_GeneralHdEdit', 'MA_GeneralMultiMnt', 'MA_GoodsStockWH', 'MA_GroupManagementNode', 'MA_HRSystemSetting', 'MA_HappenCost', 'MA_Hd', 'MA_HdBasicData', 'MA_HdBasicDataEdit', 'MA_HdCompatibleEdit', 'MA_HdEdit', 'MA_Hdbqgl', 'MA_Hdkhby', 'MA_HealthState', 'MA_Hobby', 'MA_HolidayAppManageSetting', 'MA_HouseAccount', 'MA_HousePurpose', 'MA_InStorageType', 'MA_IncomeLevel', 'MA_Industry', 'MA_InsideMessage', 'MA_InspectionType', 'MA_Instrument', 'MA_InsuranceType', 'MA_IntegralRewardType', 'MA_IntegralUseType');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMnt' WHERE FOID IN ('MA_IntendingCost', 'MA_IntentionAmount', 'MA_IntentionArea', 'MA_IntentionLayout', 'MA_IntentionRegion', 'MA_IntentionalFormat', 'MA_InterestManage', 'MA_InterestTypeManage', 'MA_InterviewManage', 'MA_InterviewShow', 'MA_InvestProjectType', 'MA_InvestType', 'MA_InvestmentPara', 'MA_InvestmentScope', 'MA_Itinerary', 'MA_KPI', 'MA_LandProperty', 'MA_LeaveType', 'MA_LinkType', 'MA_LoanReason', 'MA_LogConfigMnt', 'MA_LogQuery', 'MA_MailMnt', 'MA_ManageUserProperties', 'MA_MeasureTemplet', 'MA_MeasuringModel', 'MA_MeasuringPhase', 'MA_MeetingPlanType', 'MA_MeetingRoom', 'MA_MeetingType', 'MA_MemberExitReason', 'MA_MemberGift', 'MA_MemberLevel', 'MA_MemberManageParam', 'MA_MemberPointCleanReason', 'MA_Memo', 'MA_MessageLogManagement', 'MA_MessageMnt', 'MA_MessageParam', 'MA_MessageReview', 'MA_MessageTemplate', 'MA_Middle', 'MA_Mnt', 'MA_MoneyName', 'MA_MultiMnt', 'MA_Nation', 'MA_NewManager', 'MA_NonContractPaymentShare', 'MA_NonContractShare', 'MA_NoticeHandleProgess', 'MA_NoticeType', 'MA_OfficeSms', 'MA_OperationSetting', 'MA_OperationTargetClassify', 'MA_OperationTargetDefinition', 'MA_OutApply', 'MA_OutStorageType', 'MA_PGeneralBasicData', 'MA_PGeneralData', 'MA_PGeneralDataWithAttachment');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMnt' WHERE FOID IN ('MA_PGeneralHd', 'MA_PHdBasicData', 'MA_PHdBasicDataEdit', 'MA_PVoucherWithAttachmentEdit', 'MA_PayShare', 'MA_Payment', 'MA_PerformanceAppraisalLevel', 'MA_PerformanceAppraisalType', 'MA_PerformanceCondition', 'MA_PersonalAttendance', 'MA_PersonalFile', 'MA_PersonalProperties', 'MA_PersonalSettings', 'MA_PlanManageSystemSet', 'MA_PlanRevisedType', 'MA_PlanTemplateClass', 'MA_PlanWarnSet', 'MA_PoliticsStatus', 'MA_PositionCatMnt', 'MA_PositionCategory', 'MA_PositionMnt', 'MA_Poundage', 'MA_Product', 'MA_ProductClassify', 'MA_ProductPriceStick', 'MA_ProductType', 'MA_Professional', 'MA_ProfessionalIdentity', 'MA_ProfessionalLevelMnt', 'MA_ProfessionalTitle', 'MA_Project', 'MA_ProjectAllCost', 'MA_ProjectCalendar', 'MA_ProjectMonthCostHeader', 'MA_ProjectParam', 'MA_ProjectPartnerSuper', 'MA_ProjectPhase', 'MA_ProjectPlanExecute', 'MA_ProjectPlanScore', 'MA_ProjectPlanTaskExecute', 'MA_PropertyClass', 'MA_PropertyHouse', 'MA_ProviderDirectoryStick', 'MA_PrtModelSetting', 'MA_Prtmodelmanager', 'MA_PurchaseFormMnt', 'MA_PurchaseSetting', 'MA_QuestionnaireType', 'MA_ReceiveType', 'MA_RegisterExceptionType', 'MA_Relation', 'MA_RelevantInfluence', 'MA_RemaindScheme', 'MA_RentHouse', 'MA_RentPropertyConfig', 'MA_RepairType', 'MA_ResourceCompany', 'MA_ReturnType', 'MA_RoleMnt', 'MA_RoomAmountSection');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMnt' WHERE FOID IN ('MA_RoomAreaSection', 'MA_RoomQuotationInfoQuery', 'MA_RoomRentPublish', 'MA_RoomSuper', 'MA_SQLExecuteModel', 'MA_SalaryLevel', 'MA_SalaryProjectType', 'MA_SaleChannel', 'MA_SaleCostType', 'MA_SaleOpporunityDistribute', 'MA_SaleOpporunityTrace', 'MA_SalePayPlan', 'MA_SaleVoucherChangeReason', 'MA_Schedule', 'MA_ScheduleAlert', 'MA_ScheduleJobMnt', 'MA_Seal', 'MA_SealType', 'MA_SealUseType', 'MA_SearchDocument', 'MA_SearchDocumentInfo', 'MA_SecretLevel', 'MA_SecurityPolicy', 'MA_ServiceInformation', 'MA_SetRemind', 'MA_Shortcut', 'MA_SkillCondition', 'MA_SmsTemplate', 'MA_Smssend', 'MA_SolutionType', 'MA_SpecializedPlanType', 'MA_StaffMnt', 'MA_StaffMonthAssess', 'MA_StockTime', 'MA_Structure', 'MA_SubjectParam', 'MA_SupplierLedger', 'MA_SupplierQualification', 'MA_SuppliersLevelMnt', 'MA_Supply', 'MA_SupplyGrade', 'MA_SupplyMnt', 'MA_SupplyStorage', 'MA_SystemParameters', 'MA_TargetClassify', 'MA_TargetDefinition', 'MA_TaskClass', 'MA_TaskDivision', 'MA_TaskExecute', 'MA_TaskImportantType', 'MA_TaskPlanGantt', 'MA_Taxs', 'MA_TenderTemplate', 'MA_TenderTypeMnt', 'MA_TraceBrand', 'MA_TraceBrandQuery', 'MA_TrainCondition', 'MA_TrainModel', 'MA_TrainingDetail', 'MA_TrainingResource');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMnt' WHERE FOID IN ('MA_Transport', 'MA_UnsubscribeType', 'MA_UseStatus', 'MA_User', 'MA_UserMnt', 'MA_VisaType', 'MA_VisitType', 'MA_WarningType', 'MA_WorkAuthorize', 'MA_WorkConType', 'MA_WorkCondition', 'MA_WorkItemTemplate', 'MA_WorkLog', 'MA_Worktype', 'MA_WriteToSaleGrade');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMntNoCopy' WHERE FOID IN ('MA_QueryDatallc', 'MA_WfProcessMnt');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplMntOwnExport' WHERE FOID IN ('MA_ServiceComeGoBook');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplTree' WHERE FOID IN ('MA_A_Area', 'MA_A_ContractCatalog', 'MA_A_CostSubjectC', 'MA_A_CostSubjectP', 'MA_A_Menu', 'MA_A_ProjectProduct', 'MA_A_ServiceIssuseType', 'MA_AddressBookType', 'MA_AttendanceType', 'MA_CostsType', 'MA_DirectorySimpleTree', 'MA_DocumentDirectory', 'MA_DocumentType', 'MA_DocumentsType', 'MA_ExpertsType', 'MA_ExternalMail', 'MA_GeneralActivityType', 'MA_MailAccountMnt', 'MA_MessageType', 'MA_NewType', 'MA_OperationType', 'MA_OrganizationMnt', 'MA_PTreeBasicData', 'MA_ProductClassMnt', 'MA_ProjectContractType', 'MA_ProjectCostSubject', 'MA_ProviderClassStick', 'MA_PrtModelTypeManage', 'MA_QualityType', 'MA_RentContractType', 'MA_RentPropertyType', 'MA_RoleType', 'MA_RoleTypeSimpleTree', 'MA_SimpleTree', 'MA_SupplierQualificationMnt', 'MA_SupplyTypeMnt', 'MA_TemplateType', 'MA_TreeBasicData', 'MA_WfAuditPoint', 'MA_WorkItemTemplateType', 'MA_WorkItemTemplateTypeSimpleTree');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplVoucher' WHERE FOID IN ('MA_A_BookingGatheringV', 'MA_A_ContractCancelV', 'MA_A_LottoGatheringV', 'MA_A_OtherSaleVoucher', 'MA_A_ReserveVoucher', 'MA_A_SaleBill', 'MA_AnnualBudgetBook', 'MA_AreaCompensationScheme', 'MA_BankBalanceInit', 'MA_BlankBillBookRegister', 'MA_BorrowApp', 'MA_CalculationResult', 'MA_CancelHouse', 'MA_CarAssignment', 'MA_CarReturn', 'MA_CentralizedChooseHouse', 'MA_ChooseHouseSetting', 'MA_CmpBudCommonSuper', 'MA_CollectionFeeSetting', 'MA_ConProcessView', 'MA_FinanceBillPrint', 'MA_FinanceBillReturn', 'MA_FinanceBillStock', 'MA_FinanceBillVerify', 'MA_FinancingTarget', 'MA_FundDispatch', 'MA_GeneralVoucher', 'MA_GroupMonthPlanCollect', 'MA_GroupMonthSummaryCollect', 'MA_HouseAreaActualMeasure', 'MA_MeetingSchedule', 'MA_PGeneralVoucher', 'MA_PayLevel', 'MA_ProfitTarget', 'MA_QuarterPlanCollect', 'MA_ReceiveBillApply', 'MA_ReceivedPaymentAccount', 'MA_RefuelRecord', 'MA_ReportCustomer', 'MA_ReportCustomerCharge', 'MA_RoomQuotationQuery', 'MA_SaleCannelFiling', 'MA_SaleChannelProjectSetting', 'MA_SaleOpporunityHandOver', 'MA_SalesFee', 'MA_SubjectVoucher', 'MA_SupplierRole', 'MA_SupplierStaff', 'MA_UnRoomReserve', 'MA_Voucher', 'MA_YearBusinessObjective');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplVoucherNoCloseNoDraft' WHERE FOID IN ('MA_DoTaskExecute', 'MA_PlanTaskQuery', 'MA_SearchObjectInfo', 'MA_StaffingSearch');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplVoucherNoCopyNoCloseNoDraft' WHERE FOID IN ('MA_MonthPlanTaskExecute');
UPDATE TMACTIVITY SET FMSUPERACTIVITY = 'MA_TplVoucherOwnExport' WHERE FOID IN ('MA_CmpBudgetCollect', 'MA_CmpBudgetView', 'MA_GroupBudgetCollect', 'MA_GroupBudgetView');
-- the template screens of the attachment vouchers offer validate and unValidate, which VoucherWithAttachmentMain
-- does not handle (its execAction:59-63 runs close and unClose, which their kind offers): hidden there
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_VoucherWithAttachment_validate_hide', 20, 1, 1, 1, 'MAC_validate', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_unValidate_hide', 21, 1, 1, 1, 'MAC_unValidate', 'MUM_VoucherWithAttachment'),
('MAA_HdVoucherWithAttachEdit_validate_hide', 20, 1, 1, 1, 'MAC_validate', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_unValidate_hide', 21, 1, 1, 1, 'MAC_unValidate', 'MUM_HdVoucherWithAttachEdit'),
('MAA_PVoucherWithAttachment_validate_hide', 20, 1, 1, 1, 'MAC_validate', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_unValidate_hide', 21, 1, 1, 1, 'MAC_unValidate', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachmentEdit_validate_hide', 20, 1, 1, 1, 'MAC_validate', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_unValidate_hide', 21, 1, 1, 1, 'MAC_unValidate', 'MUM_PVoucherWithAttachmentEdit');
-- MntMain's revise (a new version of the picked record) where the class has a version (MntMain.getNewVersion:1394 numbers
-- property version) and the screen offers create; tempSave (form) where the class's domain or the screen has a tempSave and its kind
-- holds none (header/detail data and basic data screens); HdCompatibleEditMain's exportDetailToExcel (line frame: the lines of the
-- frame's property to Excel) where the screen's UI holds the grid of lines it takes its columns from (getTableMUIItem:516-541)
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_A_BailoutContract_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_BailoutContract'),
('MAA_A_BailoutPayInterest_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_BailoutPayInterest'),
('MAA_A_Bank_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_Bank'),
('MAA_A_BankGatheringV_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_BankGatheringV'),
('MAA_A_BasePrice_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_BasePrice'),
('MAA_A_BookingVoucher_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_BookingVoucher'),
('MAA_A_ConstReNavigation_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ConstReNavigation'),
('MAA_A_ConstReNavigation_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_A_ConstReNavigation'),
('MAA_A_ContractAlteration_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractAlteration'),
('MAA_A_ContractAlterationEstimate_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractAlterationEstimate'),
('MAA_A_ContractAlterationSettlement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractAlterationSettlement'),
('MAA_A_ContractAuthorize_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractAuthorize'),
('MAA_A_ContractFinalAccounts_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractFinalAccounts'),
('MAA_A_ContractMonthFinancing_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractMonthFinancing'),
('MAA_A_ContractMortagage_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_A_ContractMortagage'),
('MAA_A_ContractPaymentPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractPaymentPlan'),
('MAA_A_ContractPaymentPlanSuper_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractPaymentPlanSuper'),
('MAA_A_ContractPlanBookQuery_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_A_ContractPlanBookQuery'),
('MAA_A_ContractProgressSettlement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractProgressSettlement'),
('MAA_A_ContractRegister_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractRegister'),
('MAA_A_ContractRegisterInfo_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRight_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_A_ContractRight'),
('MAA_A_ContractScheduleSettlement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractScheduleSettlement'),
('MAA_A_ContractSuper_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractSuper'),
('MAA_A_ContractUnProgressSettlement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ContractUnProgressSettlement'),
('MAA_A_Customer_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_Customer'),
('MAA_A_HouseAreaActualMeasure_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseDeblocking_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseInitialize_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_HouseInitialize'),
('MAA_A_JoinNotice_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_JoinNotice'),
('MAA_A_LandInitialize_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_LandInitialize'),
('MAA_A_MarketDocument_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_A_MarketDocument'),
('MAA_A_NonContractRegister_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_NonContractRegister'),
('MAA_A_PaymentMode_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_PaymentMode'),
('MAA_A_ProjectDevelopProcess_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ProjectSaleParameter_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_ProjectSaleParameter'),
('MAA_A_Quotation_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_Quotation'),
('MAA_A_Room_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_Room'),
('MAA_A_SaleFundItem_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_SaleFundItem'),
('MAA_A_SaleGroup_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_SaleGroup'),
('MAA_A_ServiceCase_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_A_ServiceCase'),
('MAA_A_ServiceScope_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_A_ServiceScope'),
('MAA_A_SubscribeV_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeVDetail_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_A_SubscribeVDetail'),
('MAA_AbnormalWorkAlteration_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AbnormalWorkAlteration'),
('MAA_AdjustAreaPriceCheck_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustRoomArea_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AdjustRoomArea'),
('MAA_AdvancePayment_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AdvancePayment'),
('MAA_AdvertisingMedia_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AdvertisingMedia'),
('MAA_AgentSettlement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AgentSettlement'),
('MAA_AnnualBudgetEdit_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_AnnualBudgetEdit'),
('MAA_ApplyEntryEmploy_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyForEmploy_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ApplyForEmploy'),
('MAA_AptitudEvaluateStick_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AptitudEvaluateStick'),
('MAA_ArchivalObject_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ArchivalObject'),
('MAA_AreaCompensation_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AreaCompensation'),
('MAA_AssetAreaRegistration_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AssetAreaRegistration'),
('MAA_AssetManagementReporting_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AssetManagementReporting'),
('MAA_AuditProjectPlanSummary_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_AuditProjectPlanSummary'),
('MAA_BailoutRepaymentLedger_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_BailoutRepaymentLedger'),
('MAA_BatchLoan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_BatchLoan'),
('MAA_BbsPosting_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_BbsPosting'),
('MAA_BillVerificate_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_BillVerificate'),
('MAA_BillVoucherManager_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_BillVoucherManager'),
('MAA_BudgetPlanMC_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_BudgetPlanMC'),
('MAA_BudgetPlanMD_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_BudgetPlanMD'),
('MAA_BudgetTarget_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_BudgetTarget'),
('MAA_Cashflow_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_Cashflow'),
('MAA_CertificateEdit_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CertificateEdit'),
('MAA_ChangeBillManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ChangeBillManage'),
('MAA_ChannelInfo_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ChannelInfo'),
('MAA_CheckInCustomerService_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CheckInCustomerService'),
('MAA_CheckPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CheckPlan'),
('MAA_Claims_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_Claims'),
('MAA_ClaimsPayment_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ClaimsPayment'),
('MAA_ClientAcceptance_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ClientAcceptance'),
('MAA_ClientQuestionFollow_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionRegister_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionVisit_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ClientQuestionVisit'),
('MAA_ClientTrue_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ClientTrue'),
('MAA_CmpBudCommonSuper_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_CmpBudCommonSuper'),
('MAA_CmpBudgetCollect_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_CmpBudgetCollect'),
('MAA_CmpBudgetView_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_CmpBudgetView'),
('MAA_CollectFeeManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CollectFeeManage'),
('MAA_ComPlanOutline_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ComPlanOutline'),
('MAA_ComPlanOutlineEvaluate_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ComPlanOutlineEvaluate'),
('MAA_ComYearPlanEdit_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ComYearPlanEdit'),
('MAA_ComYearPlanEdit_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ComYearPlanEdit'),
('MAA_CommissionPay_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CommissionPay'),
('MAA_CommissionSettle_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CommissionSettle'),
('MAA_CommonQueryAuthorize_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_CommonQueryAuthorize'),
('MAA_CompanyAccount_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_CompanyAccount'),
('MAA_CompanyInfo_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CompanyInfo'),
('MAA_CompanyInfo_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_CompanyInfo'),
('MAA_CompetitiveMarket_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CompetitiveMarket'),
('MAA_CompleteProductMarket_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CompleteProductMarket'),
('MAA_ConstReCertiGuide_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ConstReCertiGuide'),
('MAA_ConstReCertiGuideSet_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ConstReCertiGuideSet'),
('MAA_ConstReCertiMnt_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ConstReCertiMnt'),
('MAA_ConstReCertiQuery_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ConstReCertiQuery'),
('MAA_ContractDossier_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ContractDossier'),
('MAA_ContractPlan_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ContractPlan'),
('MAA_ContractPlanApproval_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ContractPlanApproval'),
('MAA_ContractPlanBook_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ContractPlanBook'),
('MAA_ContractPlanBook_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ContractPlanBook'),
('MAA_ContractSample_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ContractSample'),
('MAA_ContractSignet_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ContractSignet'),
('MAA_ContractYearFinancing_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ContractYearFinancing'),
('MAA_ControlProcess_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ControlProcess'),
('MAA_CostAccounting_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_CostAccounting'),
('MAA_CostConfirm_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CostConfirm'),
('MAA_CostData_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CostData'),
('MAA_CostM_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CostM'),
('MAA_CostPay_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CostPay'),
('MAA_CostPrediction_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CostPrediction'),
('MAA_CredentiRuleSetting_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CredentiRuleSetting'),
('MAA_CurrentCostConfirm_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CurrentCostConfirm'),
('MAA_CustomerLiving_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CustomerLiving'),
('MAA_CustomerReturnHouse_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CustomerReturnHouse'),
('MAA_CustomerServiceValue_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_CustomerServiceValue'),
('MAA_DataWithAttachment_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_DataWithAttachment'),
('MAA_DecideMarkedStick_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_DecideMarkedStick'),
('MAA_DepartPersonFillReport_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_DepartPersonFillReport'),
('MAA_DeptBudgetAdjust_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetSet_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_DeptBudgetSet'),
('MAA_DevelopNavigation_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_DevelopNavigation'),
('MAA_DirectPurchaseApply_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_DirectPurchaseApply'),
('MAA_DocumentAppraisal_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_DocumentAppraisal'),
('MAA_DocumentCodeSetting_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_DocumentCodeSetting'),
('MAA_DocumentManagerSet_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_DocumentManagerSet'),
('MAA_EconomicBehavior_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_EconomicBehavior'),
('MAA_EmployeeEvaluation_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeSignInAbnormalManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInReport_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_EmployeeSignInReport'),
('MAA_ExegeticMarkedAuditing_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ExegeticMarkedAuditing'),
('MAA_ExegeticMarkedStick_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ExegeticMarkedStick'),
('MAA_ExegeticMarkedStick_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ExegeticMarkedStick'),
('MAA_ExternalCommissionCalc_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionSettle_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ExternalCommissionSettle'),
('MAA_ExtraCostCheck_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ExtraCostCheck'),
('MAA_FailMarked_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_FailMarked'),
('MAA_FeeStandardModel_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_FeeStandardModel'),
('MAA_FinanceCollectMake_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_FinanceCollectMake'),
('MAA_FinanceInterfaceSetting_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_FinanceInterfaceSetting'),
('MAA_FinancePayMake_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_FinancePayMake'),
('MAA_FinanceTarget_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_FinanceTarget'),
('MAA_FinancialGroupDataReport_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_FinancialGroupDataReport'),
('MAA_GeneralDataWithAttachment_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_GeneralDataWithAttachment'),
('MAA_GeneralHd_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_GeneralHd'),
('MAA_GeneralHdEdit_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_GeneralHdEdit'),
('MAA_GroupAccount_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_GroupAccount'),
('MAA_GroupBudgetCollect_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_GroupBudgetCollect'),
('MAA_GroupBudgetView_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_GroupBudgetView'),
('MAA_HRSystemSetting_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_HRSystemSetting'),
('MAA_HRSystemSetting_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_HRSystemSetting'),
('MAA_Hd_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_Hd'),
('MAA_HdCompatibleEdit_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_HdCompatibleEdit'),
('MAA_HdEdit_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_HdEdit'),
('MAA_HdVoucher_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_HdVoucher'),
('MAA_HdVoucherEdit_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_HdVoucherEdit'),
('MAA_HolidayAppManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_HolidayAppManage'),
('MAA_HolidayVerificationManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_HolidayVerificationManage'),
('MAA_HouseMortgageLoan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_HouseMortgageLoan'),
('MAA_HousePapersLoan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_HousePapersLoan'),
('MAA_HouseSaleAccount_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_HouseSaleAccount'),
('MAA_IncomeM_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_IncomeM'),
('MAA_MessageMnt_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_MessageMnt'),
('MAA_InternalCommissionCalc_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionSettle_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_InternalCommissionSettle'),
('MAA_InternalRewardPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_InternalRewardPlan'),
('MAA_InvestmentPara_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_InvestmentPara'),
('MAA_InvestmentPara_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_InvestmentPara'),
('MAA_InvestmentPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_InvestmentPlan'),
('MAA_InvestmentProject_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_InvestmentProject'),
('MAA_LeaderaAssignPlanManager_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_LeaderaAssignPlanManager'),
('MAA_LoanCustomerService_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_LoanCustomerService'),
('MAA_MaintainDispatch_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MaintainDispatch'),
('MAA_MaintainFinish_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MaintainFinish'),
('MAA_ManageUserProperties_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ManageUserProperties'),
('MAA_ManagerPurchaseProgramme_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ManagerPurchaseProgramme'),
('MAA_MaterAccePtanceBook_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MaterAccePtanceBook'),
('MAA_MeasureHouseArea_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MeasureHouseArea'),
('MAA_MeasureScheme_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MeasureScheme'),
('MAA_MeasureTemplet_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MeasureTemplet'),
('MAA_MeetPlanManagement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MeetPlanManagement'),
('MAA_MeetingPlanIssued_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MeetingPlanIssued'),
('MAA_MemberActivityFeedBack_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MemberActivityFeedBack'),
('MAA_MemberPointClean_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MemberPointClean'),
('MAA_Membership_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_Membership'),
('MAA_MessageParam_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_MessageParam'),
('MAA_Middle_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_Middle'),
('MAA_MoenyPrice_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MoenyPrice'),
('MAA_MonthBudgetPlanVerify_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MonthBudgetPlanVerify'),
('MAA_MonthBusinessTarget_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MonthBusinessTarget'),
('MAA_MonthPlanAdjust_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_MonthPlanAdjust'),
('MAA_MonthPlanAdjustInfo_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAdjustInfo_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_MonthPlanAdjustInfo'),
('MAA_MonthPlanAssess_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanAssess_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_MonthPlanAssess'),
('MAA_MonthPlanEdit_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEdit_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_MonthPlanEdit'),
('MAA_MonthPlanEvaluate_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanEvaluate_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_MonthPlanEvaluate'),
('MAA_MonthPlanSummary_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_MonthPlanSummary'),
('MAA_MonthPlanSummaryInfo_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MonthPlanSummaryInfo'),
('MAA_MonthPlanVerify_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MonthPlanVerify'),
('MAA_MonthPlanVerify_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_MonthPlanVerify'),
('MAA_MonthlyLeasingPerformance_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_MonthlyLeasingPerformance'),
('MAA_NoticeCustomerService_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_NoticeCustomerService'),
('MAA_OpeningQuotation_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OpeningQuotation'),
('MAA_OperatingMeasure_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OperatingMeasure'),
('MAA_OperationDayEdit_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OperationDayEdit'),
('MAA_OperationDaySummary_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OperationDaySummary'),
('MAA_OperationDayTemplateSetting_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OperationDayTemplateSetting'),
('MAA_OpporunityMerge_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OpporunityMerge'),
('MAA_OrderAcct_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OrderAcct'),
('MAA_OrderChangeAcct_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OrderChangeAcct'),
('MAA_OutAppManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OutAppManage'),
('MAA_OutMarkedStick_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OutMarkedStick'),
('MAA_OutMarkedStick_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_OutMarkedStick'),
('MAA_OutRoomPriceCheck_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OutRoomPriceCheck'),
('MAA_OutVerificationManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_OutVerificationManage'),
('MAA_PGeneralDataWithAttachment_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_PGeneralDataWithAttachment'),
('MAA_PGeneralHd_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_PGeneralHd'),
('MAA_PatrolProblemFeedBack_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PatrolProblemFeedBack'),
('MAA_PayDefine_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PayDefine'),
('MAA_PaySystem_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PaySystem'),
('MAA_PersonalFile_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PersonalFile'),
('MAA_PersonalFile_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_PersonalFile'),
('MAA_PersonalProperties_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_PersonalProperties'),
('MAA_PersonalSettings_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PersonalSettings'),
('MAA_PersonalSettings_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_PersonalSettings'),
('MAA_PlanManageSystemSet_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PlanManageSystemSet'),
('MAA_ProBudgetAdjust_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetSet_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProBudgetSet'),
('MAA_ProBudgetView_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProBudgetView'),
('MAA_ProductPriceStick_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ProductPriceStick'),
('MAA_ProductStruct_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProductStruct'),
('MAA_Project_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_Project'),
('MAA_ProjectAccount_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProjectAccount'),
('MAA_ProjectAuditDataFill_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectAuditDataFill'),
('MAA_ProjectBudTotalAdjust_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalSet_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectCalendar_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectCalendar'),
('MAA_ProjectCalendar_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ProjectCalendar'),
('MAA_ProjectCheckExamine_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectCheckExamine'),
('MAA_ProjectDelayApply_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectDelayApply'),
('MAA_ProjectDynamicProfitRegister_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectDynamicProfitRegister'),
('MAA_ProjectInvestmentIndex_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectInvestmentIndex'),
('MAA_ProjectLayoutSetting_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectMasterPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectMasterPlan'),
('MAA_ProjectOperationIndric_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectOperationIndric'),
('MAA_ProjectPlanAssessment_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectPlanAssessment'),
('MAA_ProjectPlanExecute_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ProjectPlanExecute'),
('MAA_ProjectPlanTaskExecute_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ProjectPlanTaskExecute'),
('MAA_ProjectPlanTemplate_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectPlanTemplate_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProjectPlanTemplate'),
('MAA_ProjectSalePlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalesBudget_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSpecialPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectSpecialPlan'),
('MAA_ProjectSpecialPlanInfo_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectSpecialPlanInfo'),
('MAA_ProjectTargetProfitRegister_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectTargetProfitRegister'),
('MAA_ProjectValueRegist_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegister_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProjectValueRegister'),
('MAA_PropertCustomerService_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PropertCustomerService'),
('MAA_PropertyHouse_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PropertyHouse'),
('MAA_ProviderAssessBook_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProviderAssessBook'),
('MAA_ProviderDirectoryStick_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProviderDirectoryStick'),
('MAA_ProviderProcureBook_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProviderProcureBook'),
('MAA_ProviderRankEvaluate_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProviderRankEvaluate'),
('MAA_ProviderRecommend_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ProviderRecommend'),
('MAA_ProviderTender_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProviderTender'),
('MAA_ProviderTenderQuestion_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_ProviderTenderQuestion'),
('MAA_PrtModelSetting_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PrtModelSetting'),
('MAA_PrtModelSetting_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_PrtModelSetting'),
('MAA_Prtmodelmanager_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_Prtmodelmanager'),
('MAA_PurchaseLedger_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PurchaseLedger'),
('MAA_PurchasePlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PurchasePlan'),
('MAA_PurchaseProgramme_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgramme_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_PurchaseProgramme'),
('MAA_PurchaseProgrammeEdit_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_PurchaseProgrammeEdit'),
('MAA_PurchaseProgrammeEdit_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_PurchaseProgrammeEdit'),
('MAA_QuarterPlanAdjust_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAdjust_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_QuarterPlanAdjust'),
('MAA_QuarterPlanAssess_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanAssess_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_QuarterPlanAssess'),
('MAA_QuarterPlanEvaluate_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanEvaluate_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_QuarterPlanEvaluate'),
('MAA_QuarterPlanSummary_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_QuarterPlanSummary'),
('MAA_Questionnaire_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_Questionnaire'),
('MAA_QuestionnaireEditor_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_QuestionnaireEditor'),
('MAA_QuestionnaireResult_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_QuestionnaireResult'),
('MAA_ReceivableMoney_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ReceivableMoney'),
('MAA_RecordCustomerService_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RecordCustomerService'),
('MAA_RecruitApp_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RecruitApp'),
('MAA_ReduceApply_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ReduceApply'),
('MAA_RefundManagement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RefundManagement'),
('MAA_RemoveTarget_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RemoveTarget'),
('MAA_RentHouse_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RentHouse'),
('MAA_RentPropertyConfig_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RentPropertyConfig'),
('MAA_RentSignReviseWH_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RentSignReviseWH'),
('MAA_RentSignning_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RentSignning'),
('MAA_RentSignningStorp_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RentSignningStorp'),
('MAA_RentSplitMerge_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RentSplitMerge'),
('MAA_ResumeManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_ResumeManage'),
('MAA_RoomChange_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RoomChange'),
('MAA_RoomCollectManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RoomCollectManage'),
('MAA_RoomDetailedBook_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RoomDetailedBook'),
('MAA_RoomPriceManager_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RoomPriceManager'),
('MAA_RoomSaleBook_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RoomSaleBook'),
('MAA_RoomSaleBookImport_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RoomSaleBookImport'),
('MAA_RoomjoinNotice_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RoomjoinNotice'),
('MAA_RowNumber_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RowNumber'),
('MAA_RowNumberCollectManage_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_RowNumberCollectManage'),
('MAA_SaleCostType_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SaleCostType'),
('MAA_SaleDiscountApply_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SaleDiscountApply'),
('MAA_SaleFinanceCollectMake_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleMarketPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SaleMarketPlan'),
('MAA_SaleOpporunityTrace_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SaleOpporunityTrace'),
('MAA_SaleRoomCountermand_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomReserve_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SaleRoomReserve'),
('MAA_SaleTransaction_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SaleTransaction'),
('MAA_SalesFeeTarget_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SalesFeeTarget'),
('MAA_SalesGathering_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SalesGathering'),
('MAA_SalesOrder_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SalesOrder'),
('MAA_SalesTarget_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SalesTarget'),
('MAA_Seal_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_Seal'),
('MAA_SendMarkedStick_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SendMarkedStick'),
('MAA_SendMarkedStick_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_SendMarkedStick'),
('MAA_ServiceComeGoBook_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_ServiceComeGoBook'),
('MAA_StaffApply_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StaffApply'),
('MAA_StaffApplyNoContract_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyTravel_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StaffApplyTravel'),
('MAA_StaffMnt_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StaffMnt'),
('MAA_StaffMonthPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthPlan_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_StaffMonthPlan'),
('MAA_StaffMonthSummary_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StaffMonthSummary'),
('MAA_StaffQuarterEval_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StaffQuarterEval'),
('MAA_StaffYearAssess_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StaffYearAssess'),
('MAA_StaffingPlanChange_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StaffingPlanChange'),
('MAA_StandGroupAccount_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_StandGroupAccount'),
('MAA_StartUpRegister_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StartUpRegister'),
('MAA_StuffDeviceCheck_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceInPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceOrder_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StuffDeviceOrder'),
('MAA_StuffTempletIn_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_StuffTempletIn'),
('MAA_SubscribeHandOver_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SubscribeHandOver'),
('MAA_SubsidiaryBinding_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SubsidiaryBinding'),
('MAA_SuperSupply_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SuperSupply'),
('MAA_SupplierContractASettlement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractAlterationV_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractPaymentPlanV_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractSettlementV_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierLedger_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplierLedger'),
('MAA_SupplierQualificationPredict_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplierQualificationPredict'),
('MAA_SupplyApplication_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplyApplication'),
('MAA_SupplyDepositBill_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplyDepositBill'),
('MAA_SupplyIn_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplyIn'),
('MAA_SupplyMaterialsCheck_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplyMaterialsCheck'),
('MAA_SupplyOut_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplyOut'),
('MAA_SupplyRecognition_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplyRecognition'),
('MAA_SupplyRelease_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplyRelease'),
('MAA_SupplyTransferAllocate_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplyTransferAllocate'),
('MAA_SupplyUnsubscribe_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SupplyUnsubscribe'),
('MAA_SystemParameters_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_SystemParameters'),
('MAA_SystemParameters_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_SystemParameters'),
('MAA_TaskExecute_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_TaskExecute'),
('MAA_TemporaryPlanManager_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_TemporaryPlanManager'),
('MAA_TenderAnswer_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_TenderAnswer'),
('MAA_TenderChangeTime_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_TenderChangeTime'),
('MAA_TenderExegetic_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_TenderExegetic'),
('MAA_TenderExegeticOnline_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_TenderExegeticOnline'),
('MAA_TenderExegeticOnline_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_TenderExegeticOnline'),
('MAA_TenderFile_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_TenderFile'),
('MAA_TenderGiveup_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_TenderGiveup'),
('MAA_TenderNegotiation_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_TenderNegotiation'),
('MAA_TenderNegotiation_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_TenderNegotiation'),
('MAA_TenderNotice_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_TenderNotice'),
('MAA_TenderOpenning_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_TenderOpenning'),
('MAA_TenderPurchaseProgrammeQuery_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_TenderPurchaseProgrammeQuery'),
('MAA_TenderTemplate_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_TenderTemplate'),
('MAA_TicketManagement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_TicketManagement'),
('MAA_TotaldevelopmentReport_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_TotaldevelopmentReport'),
('MAA_TrainingApp_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_TrainingApp'),
('MAA_TrainingPlanForYear_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_TrainingPlanForYear'),
('MAA_WarningInfoRegister_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_WarningInfoRegister'),
('MAA_WorkAuthorize_tempSave', 47, 0, 1, 2, 'MAC_tempSave', 'MUM_WorkAuthorize'),
('MAA_YearBusinessAssess_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_YearBusinessAssess'),
('MAA_YearBusinessTarget_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_YearBusinessTarget'),
('MAA_YearBusinessTarget_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_YearBusinessTarget'),
('MAA_YearManageMoney_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_YearManageMoney'),
('MAA_YearPlanManagement_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_YearPlanManagement'),
('MAA_YearStaffingPlan_exportDetailToExcel', 44, 0, 1, 3, 'MAC_exportDetailToExcel', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_revise', 48, 0, 1, 1, 'MAC_revise', 'MUM_YearStaffingPlan');

-- a changeCompany event follows the company field (the event-carrier items of the parts' screens.sql): as the
-- code's own model offers a company, that item is a combo box of the companies (BfpMain.initialData: a combo box item of
-- a reference with its query scheme gives the choices; CompanyPrompt lists the user's authorizable companies)
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 2, FMQUERYSCHEME = 'MQS_CompanyPrompt' WHERE FPROPERTYPATH = 'oprValueObject.company' AND FMUI LIKE 'MUI\_%\_events' ESCAPE '\';
