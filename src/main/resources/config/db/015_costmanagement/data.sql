-- the amounts without tax that the subject-aware vouchers post to the cost records (SubjectHdVoucherDomain.writeAmount):
-- the table is 029's, created after this part's schema
ALTER TABLE TCOSTRECORDS ADD COLUMN IF NOT EXISTS FNOTAXLOCKCOST DECIMAL(28,10);
ALTER TABLE TCOSTRECORDS ADD COLUMN IF NOT EXISTS FNOTAXCONTRACTCOST DECIMAL(28,10);
ALTER TABLE TCOSTRECORDS ADD COLUMN IF NOT EXISTS FNOTAXNONCONTRACTCOST DECIMAL(28,10);
ALTER TABLE TCOSTRECORDS ADD COLUMN IF NOT EXISTS FNOTAXPAYMENTCOST DECIMAL(28,10);
ALTER TABLE TCOSTRECORDS ADD COLUMN IF NOT EXISTS FCONTRACTPAYMENTAPPLYCOST DECIMAL(28,10);
ALTER TABLE TCOSTRECORDS ADD COLUMN IF NOT EXISTS FNOTAXCONTRACTPAYMENTAPPLYCOST DECIMAL(28,10);
-- a key for each cost record, which the UPDATE ... FROM of writeAmount matches rows on (stubs.h2.TSqlTranslator);
-- the rows are inserted without one (ProjectAccountDomain), so it has a default
ALTER TABLE TCOSTRECORDS ADD COLUMN IF NOT EXISTS FOID VARCHAR(40) DEFAULT CAST(RANDOM_UUID() AS VARCHAR(40));
-- the contract plan's project combo box (ContractPlanMain.getCurrentProject takes the first project of the
-- UI's initial data, ProjectMain.getDefaultProject)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractPlan_1', 'ContractPlan', 'ContractPlan', 1, 0, 1, 'MC_ContractPlan', 'MUM_ContractPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME,
FMPROPERTY, FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractPlan_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ContractPlan_project', 0, 0, 0, 0, 0, 'MUI_ContractPlan_1');
-- the project combo boxes of the contract plan adjustment and approval (their project, as the contract plan's)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractPlanAdjust_1', 'ContractPlanAdjust', 'ContractPlanAdjust', 1, 0, 1, 'MC_ContractPlanAdjust', 'MUM_ContractPlanAdjust'),
('MUI_ContractPlanApproval_1', 'ContractPlanApproval', 'ContractPlanApproval', 1, 0, 1, 'MC_ContractPlanApproval', 'MUM_ContractPlanApproval');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME,
FMPROPERTY, FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractPlanAdjust_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ContractPlanAdjust_project', 0, 0, 0, 0, 0, 'MUI_ContractPlanAdjust_1'),
('MUII_ContractPlanApproval_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ContractPlanApproval_project', 0, 0, 0, 0, 0, 'MUI_ContractPlanApproval_1');
-- the forward cost's project combo box (FlexSuperMain takes the first project it offers, ProjectMain.getDefaultProject)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_IntendingCost_1', 'IntendingCost', 'IntendingCost', 1, 0, 1, 'MC_IntendingCost', 'MUM_IntendingCost');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME,
FMPROPERTY, FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_IntendingCost_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_IntendingCost_project', 0, 0, 0, 0, 0, 'MUI_IntendingCost_1');
-- the product area's type (AreaTypeCon) as an enumeration: the screen offers its literals as model "areaType"
-- (MntMain.setConstantData), from which A_ProductAreaMain.create takes out the types the project already holds
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_AreaType', 'AreaType', '面积指标类型');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_AreaType_1', '1', '占比面积', 1, 'MET_AreaType'),
('MEL_AreaType_2', '2', '目标面积', 2, 'MET_AreaType'), ('MEL_AreaType_3', '3', '预售面积', 3, 'MET_AreaType'), ('MEL_AreaType_4', '4', '单价目标可售', 4, 'MET_AreaType');
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON, FMENUMERATIONTYPE) VALUES ('MDT_AreaType', 'AreaType', '面积指标类型', 1, 'MET_AreaType');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_AreaType' WHERE FOID = 'MPR_ProductArea_areaType';
-- an invoice application's create time defaults to now (its screen sums the applications created before it)
UPDATE TMPROPERTY SET FDEFAULTVALUE = 'Macro(''currentTime'')' WHERE FOID = 'MPR_BillVoucherManager_createTime';
-- the invoice application's receiving bank account (bankAccountS) is picked from the bank accounts: their prompt's query scheme
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BankAccount', 'BankAccount_default', 'BankAccount默认方案', 1, 1, 1, 'MC_BankAccount');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BankAccount_account', 'MQS_BankAccount', 'MPR_BankAccount_account', 'account', 'account', 1, 120, 1),
('MQR_BankAccount_bankName', 'MQS_BankAccount', 'MPR_BankAccount_bankName', 'bankName', 'bankName', 1, 120, 2);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BankAccount_account', 'MQS_BankAccount', 'MPR_BankAccount_account', 'account', 'account', 8, 1, 1);
-- a contract plan target's purchase way as an enumeration (the purchase patterns of PurchasePatternCon): the plan's Excel
-- import looks the way up by its literal's name in the property's enumeration
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_PurchaseWay', 'PurchaseWay', '采购方式');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_PurchaseWay_1', '1', '招标', 1, 'MET_PurchaseWay'),
('MEL_PurchaseWay_2', '2', '直接委托', 2, 'MET_PurchaseWay');
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON, FMENUMERATIONTYPE) VALUES ('MDT_PurchaseWay', 'PurchaseWay', '采购方式', 1, 'MET_PurchaseWay');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_PurchaseWay' WHERE FOID = 'MPR_Target_purchaseWay';
-- a measure line's share type (ApportionType): the measure's Excel import looks the type up by its literal's name
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON, FMENUMERATIONTYPE) VALUES ('MDT_ApportionType', 'ApportionType', '分摊方式', 1, 'MET_ApportionType');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_ApportionType' WHERE FOID = 'MPR_CostMeasureLine_shareType';
-- the final cost's project combo box (A_FinalCostMain.filterProject takes the projects it offers out of the model)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_A_FinalCost_1', 'A_FinalCost', 'A_FinalCost', 1, 0, 1, 'MC_FinalECost', 'MUM_A_FinalCost');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME,
FMPROPERTY, FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_A_FinalCost_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_FinalECost_project', 0, 0, 0, 0, 0, 'MUI_A_FinalCost_1');
-- the dynamic cost's company combo box (ProjectAllCostMain.initialData lists the projects of the first company it offers)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ProjectAllCost_1', 'ProjectAllCost', 'ProjectAllCost', 1, 0, 1, 'MC_ProjectAllCost', 'MUM_ProjectAllCost');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME,
FMPROPERTY, FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ProjectAllCost_company', 'company', 1, '公司', 'company', 0, 0, 2, 'MQS_Company', 'MPR_ProjectAllCost_company', 0, 0, 0, 0, 0, 'MUI_ProjectAllCost_1');
-- the project combo boxes of FinalEcostQuery and ProductStruct (their create's filterProject takes the projects it offers out of the model, as A_FinalCost's)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_FinalEcostQuery_1', 'FinalEcostQuery', 'FinalEcostQuery', 1, 0, 1, 'MC_FinalECost', 'MUM_FinalEcostQuery'),
('MUI_ProductStruct_1', 'ProductStruct', 'ProductStruct', 1, 0, 1, 'MC_ProductStruct', 'MUM_ProductStruct');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME,
FMPROPERTY, FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_FinalEcostQuery_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_FinalECost_project', 0, 0, 0, 0, 0, 'MUI_FinalEcostQuery_1'),
('MUII_ProductStruct_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProductStruct_project', 0, 0, 0, 0, 0, 'MUI_ProductStruct_1');
-- the dynamic cost's project combo box (ProjectAllCostMain.initialData keys its projects by the UI's "project" property; without one it
-- makes up a property with no relation, which the next initialData reads)
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectAllCost_project', 'project', 'project', 1, 1, 1, 0, 1, NULL, 0, 0, 'MR_ProjectAllCost_project', 'MC_ProjectAllCost');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAllCost_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME,
FMPROPERTY, FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ProjectAllCost_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectAllCost_project', 0, 0, 0, 0, 0, 'MUI_ProjectAllCost_1');
-- The contract plan book's project combo box (ContractPlanBookMain.createNewValueObject narrows the projects it offers to the
-- project its create is given, as the contract plan approval's)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractPlanBook_1', 'ContractPlanBook', 'ContractPlanBook', 1, 0, 1, 'MC_ContractPlanBook', 'MUM_ContractPlanBook');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME,
FMPROPERTY, FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractPlanBook_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ContractPlanBook_project', 0, 0, 0, 0, 0, 'MUI_ContractPlanBook_1');
-- Boolean properties of the part's lines edited in a grid: without a data type the grid's column of such a property is a text
-- column, and OGNL sets the posted "false" as true (JqGridUtils.setValue), so an invoice's split stage was stored a leaf and an
-- order line without a quantity difference was stored with one: the part's boolean data type, and the LINEGRID blocks below
-- build a check box column (12) for it.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_015_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_015_boolean' WHERE FOID IN ('MPR_BillVoucherManagerSharelLine_leaf', 'MPR_SupplyDepositBillLine_differentNumber');
-- Detail lines: BillVoucherManagerMain, ContractPlanBookMain.getTableMUIItem take the lines' sub-class item of the screen's UIs (HdCompatibleEditMain.getTableMUIItem,
-- UIs of type 1 or 2) and failed on none ("tableItem" is null) when the lines frame opened (initialDetail, also after saveDetail):
-- a detail UI of each line class holding the sub-class item of its header property, a column per line property.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('BillVoucherManager', 'billVoucherManagerSharelLine', 'BillVoucherManager', 'BillVoucherManagerSharelLine', 'BillVoucherManagerSharelLine'),
('ContractPlanBook', 'contractPlanBookSubjectLine', 'ContractPlanBook', 'ContractPlanBookSubjectLine', 'ContractPlanBookSubjectLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMDATATYPE = 'MDT_015_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- CostPredictionMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs and sets the columns it makes
-- (getJqGridCustomTitles); with none, the lines grid's model and its export failed ("tableItem" is null):
-- a detail UI of the line class holding the sub-class item of costPredictionLine.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_CostPredictionLine', 'CostPredictionLine', 'CostPredictionLine', 1, 0, 2, 'MC_CostPredictionLine', 'MUM_CostPrediction');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_CostPredictionLine', 'costPredictionLine', 1, 'costPredictionLine', 'costPredictionLine', 0, 0, 4,
'MPR_CostPrediction_costPredictionLine', 0, 1, 0, 0, 0, 'MUI_CostPredictionLine');
-- The profit registers' summary lines: ProjectTargetProfitRegisterMain and ProjectDynamicProfitRegisterMain edit them in a grid
-- of the lines' sub-class item (detailRowEdit, getTableMUIItem) and export that grid (exportGrid); with no such item the
-- grid had no column and its export no cell: a detail UI of each line class holding the sub-class item of its header
-- property, a column per line property (as the detail lines above).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('ProjectTargetProfitRegister', 'targetIncomeSummaryLine', 'ProjectTargetProfitRegister', 'TargetIncomeSummaryLine', 'TargetIncomeSummaryLine'),
('ProjectTargetProfitRegister', 'targetOutputSummaryLine', 'ProjectTargetProfitRegister', 'TargetOutputSummaryLine', 'TargetOutputSummaryLine'),
('ProjectDynamicProfitRegister', 'saleIncomeSummaryLine', 'ProjectDynamicProfitRegister', 'SaleIncomeSummaryLine', 'SaleIncomeSummaryLine'),
('ProjectDynamicProfitRegister', 'dynamicOutputSummaryLine', 'ProjectDynamicProfitRegister', 'DynamicOutputSummaryLine', 'DynamicOutputSummaryLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, 7, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- Owner-supplied materials' lines: their screens edit them in a grid of the lines' sub-class item of the screen's UIs
-- (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had no column and its
-- rows no oid, so nothing entered in a line reached the save: a detail UI of each line class holding the sub-class item of
-- its header property, a column per stored line property (references in a picker column, as the profit registers' lines;
-- dates in a date column: as a text column the grid left a date unset).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('SupplyApplication', 'supplyApplicationLine', 'SupplyApplication', 'SupplyApplicationLine', 'SupplyApplicationLine'),
('SupplyRecognition', 'supplyRecognitionLine', 'SupplyRecognition', 'SupplyRecognitionLine', 'SupplyRecognitionLine'),
('SupplyUnsubscribe', 'supplyUnsubscribeLine', 'SupplyUnsubscribe', 'SupplyUnsubscribeLine', 'SupplyUnsubscribeLine'),
('SupplyDepositBill', 'supplyDepositBillLine', 'SupplyDepositBill', 'SupplyDepositBillLine', 'SupplyDepositBillLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1
WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 WHEN p.FMDATATYPE = 'MDT_015_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- a new project cost sheet makes a line per cost subject of its project (CostSuperMain.create, where the page posts no
-- property): the lines are its composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_ECost_ECostLine';
-- a new forward cost makes a line per cost subject of its project (FlexSuperMain.create, where the page posts no property):
-- the lines are its composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_IntendingCost_intendingCostLine';
-- Lines of the invoice, contract plan approval and owner-supplied materials' forms that the form's grids show and post back
-- (getEditDetailProperty) though they are made by the code or in detail forms: with no sub-class item of the line class in the
-- screen's UIs the grid had no column and its rows no oid, so a header save that posted the grid's rows back deleted every
-- line (HdCompatibleEditMain.parseJqGridDatas): a detail UI of each line class holding the sub-class item of its header
-- property, a column per stored line property (as the owner-supplied materials' lines above); the site check line's quantity
-- difference takes the part's boolean data type.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_015_boolean' WHERE FOID = 'MPR_SupplyMaterialsCheckLine_differentNumber';
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(60));
INSERT INTO LINEGRID VALUES ('BillVoucherManager', 'supplyCheckLine', 'BillVoucherManager', 'SupplyCheckLine', 'SupplyCheckLine'),
('BillVoucherManager', 'billVoucherManagerLine', 'BillVoucherManager', 'BillVoucherManagerLine', 'BillVoucherManagerLine'),
('ContractPlanApproval', 'contractPlanApprovalLine', 'ContractPlanApproval', 'ContractPlanApprovalLine', 'ContractPlanApprovalLine'),
('SupplyDepositBill', 'supplyDepositBillSubjectLine', 'SupplyDepositBill', 'SupplyDepositBillSubjectLine', 'SupplyDepositBillSubjectLine'),
('SupplyMaterialsCheck', 'supplyMaterialsCheckLine', 'SupplyMaterialsCheck', 'SupplyMaterialsCheckLine', 'SupplyMaterialsCheckLine'),
('SupplyMaterialsCheck', 'supplyMaterialsCheckSubjectLine', 'SupplyMaterialsCheck', 'SupplyMaterialsCheckSubjectLine', 'SupplyMaterialsCheckSubjectLine'),
('SupplyTransferAllocate', 'supplyTransferAllocateLine', 'SupplyTransferAllocate', 'SupplyTransferAllocateLine', 'SupplyTransferAllocateLine'),
('SupplyTransferAllocate', 'supplyTransferAllocateSubjectLine', 'SupplyTransferAllocate', 'SupplyTransferAllocateSubjectLine', 'SupplyTransferAllocateSubjectLine'),
('SupplyTransferAllocate', 'outSupplyTransferSubjectLine', 'SupplyTransferAllocate', 'OutSupplyTransferSubjectLine', 'OutSupplyTransferSubjectLine'),
('SupplyUnsubscribe', 'supplyUnsubscribeSubjectLine', 'SupplyUnsubscribe', 'SupplyUnsubscribeSubjectLine', 'SupplyUnsubscribeSubjectLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1
WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 WHEN p.FMDATATYPE = 'MDT_015_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- a new area indicator (A_ProductArea.create, the list's button, no property posted) and one opened (modify, show) get
-- a line per product of the project made with createNewDetailValueObject() (ProductAreaLineVO): the indicator's one composite
-- line property.
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_ProductArea_productAreaLine';
-- a measuring model's line import (MeasuringModelMain.importDataFromExcel, the upload's return, no property posted) takes
-- the lines' class from createNewDetailValueObject() (MeasuringModelLineVO): the model's one composite line property.
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_MeasuringModel_measuringModelLine';
-- The import then sets each cell through getExcelDataByClassAndMap (PlanTemplateLineDomain.constructMValueObjectRelation:667),
-- which reads the data type of every property without a relation (NPE on none): the line's properties get their types.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 100 WHERE FOID IN ('MPR_MeasuringModelLine_oid', 'MPR_MeasuringModelLine_accCode',
'MPR_MeasuringModelLine_accName', 'MPR_MeasuringModelLine_struId');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date' WHERE FOID IN ('MPR_MeasuringModelLine_createTime', 'MPR_MeasuringModelLine_lastUpdTime');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_MeasuringModelLine_status', 'MPR_MeasuringModelLine_index');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_ApportionType' WHERE FOID = 'MPR_MeasuringModelLine_apportionType';
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal' WHERE FOID = 'MPR_MeasuringModelLine_buildUnit';
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_015_boolean' WHERE FOID = 'MPR_MeasuringModelLine_leaf';
-- an adjustment target's purchase way gets the plan target's enumeration (ContractPlanAdjustMain.getTreeDataForTargetCostSelect:2157 and
-- the adjustment's other target lists show it with HCommonUtil.getEnumString, which needs the property's data type)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_PurchaseWay' WHERE FOID = 'MPR_TargetAdjust_purchaseWay';
-- a final cost's import (A_FinalCostMain.importFinalCostFromExcel -> FinalECostDomain.importFinalCostFromExcel) takes the
-- share type's name to its id through the data type of the line's distributionType (FinalECostDomain.getEnum).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_ApportionType' WHERE FOID = 'MPR_FinalECostLine_distributionType';
-- the reports' operations. A report with operations of its own gets an activity of its own
-- (code = the report's action, its UI main MUM_<report>, function type 1) holding the export as VirtualMain's and its
-- operations (list actions, type 1: query/viewReport.jsp posts the grid's picked rows as oid and oids with the page's
-- conditions; an operation's own parameters are the items of the UI its action names, a table-kind item (4) the picked
-- rows' values of the column its name gives); its menu leaf points at that activity (VirtualMain.getMActivity then takes
-- the activity of the request's activitycode).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_initDetail', 'initDetail', 'initDetail', 'initDetail', 0, 0, NULL);
-- ProjectDynamicCostQuery
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_ProjectDynamicCostQuery', 'ProjectDynamicCostQuery', 'ProjectDynamicCostQuery', 1, 0, 0, 1, 1, 0, 'MUM_ProjectDynamicCostQuery');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_ProjectDynamicCostQuery_initDetail', 'ProjectDynamicCostQuery_initDetail', 'initDetail', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_ProjectDynamicCostQuery_initDetail_struId', 'struId', 1, 'struId', 'struId', 7, 0, 0, 'MUI_ProjectDynamicCostQuery_initDetail'),
('MUII_ProjectDynamicCostQuery_initDetail_type', 'type', 1, 'type', 'type', 7, 0, 0, 'MUI_ProjectDynamicCostQuery_initDetail'),
('MUII_ProjectDynamicCostQuery_initDetail_inIntransit', 'inIntransit', 1, 'inIntransit', 'inIntransit', 7, 0, 0, 'MUI_ProjectDynamicCostQuery_initDetail');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_ProjectDynamicCostQuery_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_ProjectDynamicCostQuery', NULL),
('MAA_ProjectDynamicCostQuery_initDetail', 30, 0, 1, 1, 'MAC_initDetail', 'MUM_ProjectDynamicCostQuery', 'MUI_ProjectDynamicCostQuery_initDetail');
UPDATE TMMENU SET FMACTIVITY = 'MA_ProjectDynamicCostQuery' WHERE FOID = 'MENU_ProjectDynamicCostQuery';
