-- the part's own rows.

-- The project-aware screens choose the voucher's project (and the screens below the references their code reads
-- as lists, findValue("model.<property>"), or that their operations need) from the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from. A UI of each screen's UI main (class
-- Project, so it is not the screen's form) holds their combobox items.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_AccidentRecord_1', 'AccidentRecord_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_AccidentRecord'),
('MUI_AccidentRecordDeal_1', 'AccidentRecordDeal_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_AccidentRecordDeal'),
('MUI_CheckManagerBook_1', 'CheckManagerBook_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CheckManagerBook'),
('MUI_CheckTemplate_1', 'CheckTemplate_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CheckTemplate'),
('MUI_CommandAssign_1', 'CommandAssign_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CommandAssign'),
('MUI_ConProcessView_1', 'ConProcessView_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ConProcessView'),
('MUI_ControlClassify_1', 'ControlClassify_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ControlClassify'),
('MUI_ControlProcess_1', 'ControlProcess_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ControlProcess'),
('MUI_CostConfirm_1', 'CostConfirm_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CostConfirm'),
('MUI_CostConfirmQuery_1', 'CostConfirmQuery_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CostConfirmQuery'),
('MUI_CurrentCostConfirm_1', 'CurrentCostConfirm_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CurrentCostConfirm'),
('MUI_CurrentCostConfirmQuery_1', 'CurrentCostConfirmQuery_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CurrentCostConfirmQuery'),
('MUI_CurrentVisaApply_1', 'CurrentVisaApply_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CurrentVisaApply'),
('MUI_CurrentVisaConfirm_1', 'CurrentVisaConfirm_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CurrentVisaConfirm'),
('MUI_EngineeringDecompose_1', 'EngineeringDecompose_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_EngineeringDecompose'),
('MUI_EngineeringWarning_1', 'EngineeringWarning_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_EngineeringWarning'),
('MUI_MaterAccePtanceBook_1', 'MaterAccePtanceBook_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_MaterAccePtanceBook'),
('MUI_ProjectCheckExamine_1', 'ProjectCheckExamine_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ProjectCheckExamine'),
('MUI_ProjectQualityCheck_1', 'ProjectQualityCheck_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ProjectQualityCheck'),
('MUI_QualityInspectionBook_1', 'QualityInspectionBook_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_QualityInspectionBook'),
('MUI_RepairFeedback_1', 'RepairFeedback_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RepairFeedback'),
('MUI_RepairNotice_1', 'RepairNotice_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_RepairNotice'),
('MUI_SafetyCheck_1', 'SafetyCheck_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_SafetyCheck'),
('MUI_SchemeManager_1', 'SchemeManager_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_SchemeManager'),
('MUI_StuffDeviceCheck_1', 'StuffDeviceCheck_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StuffDeviceCheck'),
('MUI_StuffDeviceInPlan_1', 'StuffDeviceInPlan_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StuffDeviceInPlan'),
('MUI_StuffDeviceOrder_1', 'StuffDeviceOrder_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StuffDeviceOrder'),
('MUI_StuffTempletIn_1', 'StuffTempletIn_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StuffTempletIn'),
('MUI_SuperVisaConfirm_1', 'SuperVisaConfirm_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_SuperVisaConfirm'),
('MUI_SupplierContractASettlement_1', 'SupplierContractASettlement_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_SupplierContractASettlement'),
('MUI_SupplierContractAlterationV_1', 'SupplierContractAlterationV_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_SupplierContractAlterationV'),
('MUI_SupplierContractPaymentPlanV_1', 'SupplierContractPaymentPlanV_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_SupplierContractPaymentPlanV'),
('MUI_SupplierContractSettlementV_1', 'SupplierContractSettlementV_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_SupplierContractSettlementV');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_AccidentRecord_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_AccidentRecord_project', 0, 'MUI_AccidentRecord_1'),
('MUII_AccidentRecordDeal_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_AccidentRecordDeal_project', 0, 'MUI_AccidentRecordDeal_1'),
('MUII_CheckManagerBook_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectCheckExamine_project', 0, 'MUI_CheckManagerBook_1'),
('MUII_CheckTemplate_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_CheckTemplate_project', 0, 'MUI_CheckTemplate_1'),
('MUII_CommandAssign_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_CommandAssign_project', 0, 'MUI_CommandAssign_1'),
('MUII_CommandAssign_commandType', 'commandType', 1, 'commandType', 'commandType', 0, 0, 2, 'MQS_CommandType', 'MPR_CommandAssign_commandType', 0, 'MUI_CommandAssign_1'),
('MUII_ConProcessView_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ConProcessView_project', 0, 'MUI_ConProcessView_1'),
('MUII_ControlClassify_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ControlClassify_project', 0, 'MUI_ControlClassify_1'),
('MUII_ControlProcess_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ControlProcess_project', 0, 'MUI_ControlProcess_1'),
('MUII_CostConfirm_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SiteVisa_project', 0, 'MUI_CostConfirm_1'),
('MUII_CostConfirmQuery_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_CostConfirm_project', 0, 'MUI_CostConfirmQuery_1'),
('MUII_CurrentCostConfirm_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SiteVisaConfirm_project', 0, 'MUI_CurrentCostConfirm_1'),
('MUII_CurrentCostConfirmQuery_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_CurrentCostConfirm_project', 0, 'MUI_CurrentCostConfirmQuery_1'),
('MUII_CurrentVisaApply_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SiteVisa_project', 0, 'MUI_CurrentVisaApply_1'),
('MUII_CurrentVisaApply_resourceCompany', 'resourceCompany', 1, 'resourceCompany', 'resourceCompany', 0, 0, 2, 'MQS_ResourceCompany', 'MPR_SiteVisa_resourceCompany', 0, 'MUI_CurrentVisaApply_1'),
('MUII_CurrentVisaConfirm_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SiteVisaConfirm_project', 0, 'MUI_CurrentVisaConfirm_1'),
('MUII_EngineeringDecompose_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_EngineeringDecompose_project', 0, 'MUI_EngineeringDecompose_1'),
('MUII_EngineeringWarning_company', 'company', 1, 'company', 'company', 0, 0, 2, 'MQS_Company', 'MPR_EngineeringWarning_company', 0, 'MUI_EngineeringWarning_1'),
('MUII_EngineeringWarning_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_EngineeringWarning_project', 0, 'MUI_EngineeringWarning_1'),
('MUII_MaterAccePtanceBook_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StuffDeviceCheck_project', 0, 'MUI_MaterAccePtanceBook_1'),
('MUII_ProjectCheckExamine_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectCheckExamine_project', 0, 'MUI_ProjectCheckExamine_1'),
('MUII_ProjectCheckExamine_checkType', 'checkType', 1, 'checkType', 'checkType', 0, 0, 2, 'MQS_AcceptanceType', 'MPR_ProjectCheckExamine_checkType', 0, 'MUI_ProjectCheckExamine_1'),
('MUII_ProjectQualityCheck_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectQualityCheck_project', 0, 'MUI_ProjectQualityCheck_1'),
('MUII_ProjectQualityCheck_checkLevel', 'checkLevel', 1, 'checkLevel', 'checkLevel', 0, 0, 2, 'MQS_CheckLevel', 'MPR_ProjectQualityCheck_checkLevel', 0, 'MUI_ProjectQualityCheck_1'),
('MUII_ProjectQualityCheck_checkType', 'checkType', 1, 'checkType', 'checkType', 0, 0, 2, 'MQS_CheckType', 'MPR_ProjectQualityCheck_checkType', 0, 'MUI_ProjectQualityCheck_1'),
('MUII_ProjectQualityCheck_controlProcess', 'controlProcess', 1, 'controlProcess', 'controlProcess', 0, 0, 2, 'MQS_ControlProcess', 'MPR_ProjectQualityCheck_controlProcess', 0, 'MUI_ProjectQualityCheck_1'),
('MUII_ProjectQualityCheck_engineering', 'engineering', 1, 'engineering', 'engineering', 0, 0, 2, 'MQS_EngineeringDecompose', 'MPR_ProjectQualityCheck_engineering', 0, 'MUI_ProjectQualityCheck_1'),
('MUII_QualityInspectionBook_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectQualityCheck_project', 0, 'MUI_QualityInspectionBook_1'),
('MUII_QualityInspectionBook_checkLevel', 'checkLevel', 1, 'checkLevel', 'checkLevel', 0, 0, 2, 'MQS_CheckLevel', 'MPR_ProjectQualityCheck_checkLevel', 0, 'MUI_QualityInspectionBook_1'),
('MUII_QualityInspectionBook_checkType', 'checkType', 1, 'checkType', 'checkType', 0, 0, 2, 'MQS_CheckType', 'MPR_ProjectQualityCheck_checkType', 0, 'MUI_QualityInspectionBook_1'),
('MUII_QualityInspectionBook_controlProcess', 'controlProcess', 1, 'controlProcess', 'controlProcess', 0, 0, 2, 'MQS_ControlProcess', 'MPR_ProjectQualityCheck_controlProcess', 0, 'MUI_QualityInspectionBook_1'),
('MUII_QualityInspectionBook_engineering', 'engineering', 1, 'engineering', 'engineering', 0, 0, 2, 'MQS_EngineeringDecompose', 'MPR_ProjectQualityCheck_engineering', 0, 'MUI_QualityInspectionBook_1'),
('MUII_RepairFeedback_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RepairFeedback_project', 0, 'MUI_RepairFeedback_1'),
('MUII_RepairFeedback_repairNotice', 'repairNotice', 1, 'repairNotice', 'repairNotice', 0, 0, 2, 'MQS_RepairNotice', 'MPR_RepairFeedback_repairNotice', 0, 'MUI_RepairFeedback_1'),
('MUII_RepairNotice_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_RepairNotice_project', 0, 'MUI_RepairNotice_1'),
('MUII_SafetyCheck_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SafetyCheck_project', 0, 'MUI_SafetyCheck_1'),
('MUII_SafetyCheck_checkLevel', 'checkLevel', 1, 'checkLevel', 'checkLevel', 0, 0, 2, 'MQS_CheckLevel', 'MPR_SafetyCheck_checkLevel', 0, 'MUI_SafetyCheck_1'),
('MUII_SafetyCheck_checkType', 'checkType', 1, 'checkType', 'checkType', 0, 0, 2, 'MQS_CheckType', 'MPR_SafetyCheck_checkType', 0, 'MUI_SafetyCheck_1'),
('MUII_SafetyCheck_controlProcess', 'controlProcess', 1, 'controlProcess', 'controlProcess', 0, 0, 2, 'MQS_ControlProcess', 'MPR_SafetyCheck_controlProcess', 0, 'MUI_SafetyCheck_1'),
('MUII_SafetyCheck_engineering', 'engineering', 1, 'engineering', 'engineering', 0, 0, 2, 'MQS_EngineeringDecompose', 'MPR_SafetyCheck_engineering', 0, 'MUI_SafetyCheck_1'),
('MUII_SchemeManager_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SchemeManager_project', 0, 'MUI_SchemeManager_1'),
('MUII_StuffDeviceCheck_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StuffDeviceCheck_project', 0, 'MUI_StuffDeviceCheck_1'),
('MUII_StuffDeviceCheck_orderID', 'orderID', 1, 'orderID', 'orderID', 0, 0, 2, 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceCheck_orderID', 0, 'MUI_StuffDeviceCheck_1'),
('MUII_StuffDeviceCheck_controlProcess', 'controlProcess', 1, 'controlProcess', 'controlProcess', 0, 0, 2, 'MQS_ControlProcess', 'MPR_StuffDeviceCheck_controlProcess', 0, 'MUI_StuffDeviceCheck_1'),
('MUII_StuffDeviceCheck_engineering', 'engineering', 1, 'engineering', 'engineering', 0, 0, 2, 'MQS_EngineeringDecompose', 'MPR_StuffDeviceCheck_engineering', 0, 'MUI_StuffDeviceCheck_1'),
('MUII_StuffDeviceCheck_supplyWay', 'supplyWay', 1, 'supplyWay', 'supplyWay', 0, 0, 2, 'MQS_DeliveryType', 'MPR_StuffDeviceCheck_supplyWay', 0, 'MUI_StuffDeviceCheck_1'),
('MUII_StuffDeviceCheck_supplier', 'supplier', 1, 'supplier', 'supplier', 0, 0, 2, 'MQS_ProviderDirectory', 'MPR_StuffDeviceCheck_supplier', 0, 'MUI_StuffDeviceCheck_1'),
('MUII_StuffDeviceInPlan_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StuffDeviceInPlan_project', 0, 'MUI_StuffDeviceInPlan_1'),
('MUII_StuffDeviceOrder_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StuffDeviceOrder_project', 0, 'MUI_StuffDeviceOrder_1'),
('MUII_StuffDeviceOrder_dataProvider', 'dataProvider', 1, 'dataProvider', 'dataProvider', 0, 0, 2, 'MQS_ProviderDirectory', 'MPR_StuffDeviceOrder_dataProvider', 0, 'MUI_StuffDeviceOrder_1'),
('MUII_StuffTempletIn_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StuffTempletIn_project', 0, 'MUI_StuffTempletIn_1'),
('MUII_SuperVisaConfirm_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SiteVisaConfirm_project', 0, 'MUI_SuperVisaConfirm_1'),
('MUII_SupplierContractASettlement_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SupplierContractASettlement_project', 0, 'MUI_SupplierContractASettlement_1'),
('MUII_SupplierContractAlterationV_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SupplierContractAlterationV_project', 0, 'MUI_SupplierContractAlterationV_1'),
('MUII_SupplierContractPaymentPlanV_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SupplierContractPaymentPlanV_project', 0, 'MUI_SupplierContractPaymentPlanV_1'),
('MUII_SupplierContractSettlementV_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SupplierContractSettlementV_project', 0, 'MUI_SupplierContractSettlementV_1');

-- The control-process view's list and tree follow the project chosen among its query conditions
-- (ConProcessViewMain.getP reads the condition's project list).
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM, FPROCESSCOMPONET, FMPROCCOMPSCHEME) VALUES
('MQC_ConProcessView_project', 'MQS_ConProcessView', 'MPR_ConProcessView_project', 'project', 'project', 1, 1, 2, 2, 'MQS_Project');

-- A material plan's details: StuffDeviceInPlanMain edits them in a grid of the lines' sub-class item of the screen's UIs
-- (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had no column, so a
-- line's fields were never set: a detail UI of the line class holding the sub-class item of stuffDeviceInPlanDetail, a column
-- per stored line property (references in a picker column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_StuffDeviceInPlanDetail', 'StuffDeviceInPlanDetail', 'StuffDeviceInPlanDetail', 1, 0, 2, 'MC_StuffDeviceInPlanDetail', 'MUM_StuffDeviceInPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_StuffDeviceInPlanDetail', 'stuffDeviceInPlanDetail', 1, 'stuffDeviceInPlanDetail', 'stuffDeviceInPlanDetail', 0, 0, 4,
'MPR_StuffDeviceInPlan_stuffDeviceInPlanDetail', 0, 1, 0, 0, 0, 'MUI_StuffDeviceInPlanDetail');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_StuffDeviceInPlanDetail_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_StuffDeviceInPlanDetail' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_StuffDeviceInPlanDetail_', FCODE), CONCAT('MUII_StuffDeviceInPlanDetail_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_StuffDeviceInPlanDetail' FROM TMPROPERTY
WHERE FMCLASS = 'MC_StuffDeviceInPlanDetail' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- Boolean properties of the part's lines edited in a grid: without a data type the grid's column of such a property is a text
-- column, and OGNL sets the posted "false" as true (JqGridUtils.setValue), so a material order's or a device check's detail
-- not under contract was stored under contract: the part's boolean data type, and the LINEGRID block below builds a check box
-- column (12) for it.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_018_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_018_boolean' WHERE FOID IN ('MPR_StuffDeviceOrderDetail_contract', 'MPR_StuffDeviceOrderDetail_specifyBrand',
'MPR_StuffDeviceOrderDetail_checkPrice', 'MPR_StuffDeviceCheckDetail_contract', 'MPR_StuffDeviceCheckDetail_specifyBrand',
'MPR_StuffDeviceCheckDetail_checkPrice');
-- The material orders' details, the device checks' and the receipt book's check details, the templates' details, the
-- supplier contracts' alteration and settlement lines and the cost confirmations' splits on the contract's subjects are the
-- edit grids of their forms as well (getEditDetailProperty): without the item the grid's model had no columns and its rows no
-- oid, so no line entered there reached the save, and the rows the grid posted back left the lines made for it (from the
-- order, from the materials picked, from the contract's subjects) out of it; a detail UI of each line class (references in a
-- picker column, dates in a date column; the splits' amount and noTaxAmount, which set the split's own money, left out, so the
-- money entered is not overwritten by them). So are a control process's lines (controlProcessLine, the breakdown lines kept at
-- create), which the rows of its grid posted back with no oid deleted. The supplier payment plans' lines likewise: the
-- header's save deleted them.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('StuffDeviceOrder', 'stuffDeviceOrderDetail', 'StuffDeviceOrder', 'StuffDeviceOrderDetail', 'StuffDeviceOrderDetail'),
('StuffDeviceCheck', 'stuffDeviceCheckDetail', 'StuffDeviceCheck', 'StuffDeviceCheckDetail', 'StuffDeviceCheckDetail'),
('MaterAccePtanceBook', 'stuffDeviceCheckDetail', 'StuffDeviceCheck', 'StuffDeviceCheckDetail', 'MaterAccePtanceBookDetail'),
('StuffTempletIn', 'stuffTemplateDetail', 'StuffTempletIn', 'StuffTemplateDetail', 'StuffTemplateDetail'),
('SupplierContractAlterationV', 'supplierContractAlterationVLine', 'SupplierContractAlterationV', 'SupplierContractAlterationVLine',
'SupplierContractAlterationVLine'),
('SupplierContractASettlement', 'supplierContractASettlementLine', 'SupplierContractASettlement', 'SupplierContractASettlementLine',
'SupplierContractASettlementLine'),
('SupplierContractSettlementV', 'supplierContractSettlementVLine', 'SupplierContractSettlementV', 'SupplierContractSettlementVLine',
'SupplierContractSettlementVLine'),
('CostConfirm', 'costConfirmDistribution', 'SiteVisa', 'CostConfirmDistribution', 'CostConfirmDistribution'),
('CurrentCostConfirm', 'visaCostConfirmline', 'SiteVisaConfirm', 'VisaCostConfirmline', 'VisaCostConfirmline'),
('ControlProcess', 'controlProcessLine', 'ControlProcess', 'ControlProcessLine', 'ControlProcessLine'),
('SupplierContractPaymentPlanV', 'supplierContractPaymentPlanVLine', 'SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanVLine',
'SupplierContractPaymentPlanVLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3
WHEN p.FMDATATYPE = 'MDT_018_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent')
AND NOT (g.FLINE IN ('CostConfirmDistribution', 'VisaCostConfirmline') AND p.FCODE IN ('amount', 'noTaxAmount'));
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent')
AND NOT (g.FLINE IN ('CostConfirmDistribution', 'VisaCostConfirmline') AND p.FCODE IN ('amount', 'noTaxAmount'));
DROP TABLE LINEGRID;
-- StuffDeviceInPlanMain.getTableDataXML takes a listed property without a data type for a relation and failed on its missing
-- relation (a material plan's detail lines never reached tableData_stuffDeviceInPlanDetail on modify): the plain properties the grid
-- lists get the data type of their field (the strings their column's length; the decimal a format, which the Main writes it with).
-- Run after the LINEGRID block: the columns stay as built.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10, FFORMAT = '0.##########' WHERE FOID = 'MPR_StuffDeviceInPlanDetail_usedQty';
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_StuffDeviceInPlanDetail_index', 'MPR_StuffDeviceInPlanDetail_needAmount',
'MPR_StuffDeviceInPlanDetail_place', 'MPR_StuffDeviceInPlanDetail_purchaseWay');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN ('MPR_StuffDeviceInPlanDetail_category', 'MPR_StuffDeviceInPlanDetail_compact',
'MPR_StuffDeviceInPlanDetail_examplePlan', 'MPR_StuffDeviceInPlanDetail_exampleSchedule', 'MPR_StuffDeviceInPlanDetail_plan',
'MPR_StuffDeviceInPlanDetail_schedule', 'MPR_StuffDeviceInPlanDetail_srcVoucherLineOid', 'MPR_StuffDeviceInPlanDetail_standard',
'MPR_StuffDeviceInPlanDetail_supplyCircle', 'MPR_StuffDeviceInPlanDetail_supplyCompany');
-- 018 material plan's attached files (StuffDeviceInPlan, stuffDeviceInPlanLine, its attachment property):
-- the lines (AttachmentVO rows, uploaded one by one by saveDetail) are a grid of its form (getEditDetailProperty), whose rows the
-- header's save posts back; with no UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem) the grid had no
-- column and its rows no oid, so HdCompatibleEditMain.parseJqGridDatas deleted the stored files: a detail UI of the line class, a
-- column per stored line property but the file's content, voucher and class (no text form), dates as date columns, the flags
-- filing and upload of the part's boolean data type as check boxes (12).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_018_boolean' WHERE FOID IN ('MPR_StuffDeviceInPlanLine_filing', 'MPR_StuffDeviceInPlanLine_upload');
-- StuffDeviceInPlanMain.getTableDataXML takes a listed property without a data type for a relation (as above): the other
-- columns get the data type of their field (the strings theirs in the part's classes.sql).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_StuffDeviceInPlanLine_index', 'MPR_StuffDeviceInPlanLine_fileSize',
'MPR_StuffDeviceInPlanLine_voucherCode');
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('StuffDeviceInPlan', 'stuffDeviceInPlanLine', 'StuffDeviceInPlan', 'StuffDeviceInPlanLine', 'StuffDeviceInPlanLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN d.FMPRIMITIVETYPECON IN (4, 5) THEN 3 WHEN d.FMPRIMITIVETYPECON = 3 THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMDATATYPE d ON d.FOID = p.FMDATATYPE
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'fileContent', 'voucher', 'srcMClass');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'fileContent', 'voucher', 'srcMClass');
DROP TABLE LINEGRID;
-- a completion acceptance's four grids (ProjectCheckExamineMain.getEditDetailProperty), the quality checks, subcontracts'
-- acceptances, earlier acceptances and visas of its contract that modify makes afresh (ProjectCheckExamineMain.execAction): with no
-- detail UI of their line classes (HdCompatibleEditMain.getTableMUIItem) the grids had no columns and their rows no oid ({}), so the
-- form showed none of them; a detail UI of each line class as above. (This screen stores none of those lines: its domain's save
-- clears them, ProjectCheckExamineDomain.save, so a value typed there is not kept.)
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('ProjectCheckExamine', 'checkSheetLine', 'ProjectCheckExamine', 'CheckSheetLine', 'CheckSheetLine'),
('ProjectCheckExamine', 'partContractCheckLine', 'ProjectCheckExamine', 'PartContractCheckLine', 'PartContractCheckLine'),
('ProjectCheckExamine', 'previousCheckSheetsLine', 'ProjectCheckExamine', 'PreviousCheckSheetsLine', 'PreviousCheckSheetsLine'),
('ProjectCheckExamine', 'currentVisaLine', 'ProjectCheckExamine', 'CurrentVisaLine', 'CurrentVisaLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
