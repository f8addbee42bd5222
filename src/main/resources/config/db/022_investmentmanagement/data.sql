-- the company information's shareholder grid (its lines' columns investor and stake)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_CompanyInfo_1', 'CompanyInfo', 'CompanyInfo', 1, 0, 1, 'MC_CompanyInfo', 'MUM_CompanyInfo');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_CompanyInfo_ownershipStructure', 'ownershipStructure', 1, '股权结构', 'ownershipStructure', 0, 0, 4,
'MPR_CompanyInfo_ownershipStructure', 0, 1, 0, 0, 0, 'MUI_CompanyInfo_1');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM) VALUES
('MUII_OwnershipStructure_investorName', 'investorName', 1, '股东', 'investorName', 0, 0, 3, 'MPR_OwnershipStructure_investorName', 0, 0, 0, 0, 0),
('MUII_OwnershipStructure_ownership', 'ownership', 1, '股权比例', 'ownership', 0, 0, 3, 'MPR_OwnershipStructure_ownership', 0, 0, 0, 0, 0);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_OwnershipStructure_investorName', 'MUII_OwnershipStructure_investorName', 160, 1, 0, 'MUII_CompanyInfo_ownershipStructure'),
('MSPI_OwnershipStructure_ownership', 'MUII_OwnershipStructure_ownership', 80, 2, 1, 'MUII_CompanyInfo_ownershipStructure');
-- the built-in (system) measurement templates a new template copies its subjects from (MeasureTempletMain
-- create / onLandTypeChanged: system 1 of land type 1, development; land type 2, operation)
INSERT INTO TMEASURETEMPLET (FOID, FCODE, FNAME, FSYSTEM, FLANDTYPE, FSALECYCLE, FCYCLEUNIT, FSTATUS, FCOMPANYOID) VALUES
('MT_SYSTEM_1', 'SYS-1', '内置开发测算模板', 1, 1, 6, 2, 3, '_DefaultCompanyOId'),
('MT_SYSTEM_2', 'SYS-2', '内置运营测算模板', 1, 2, 6, 2, 3, '_DefaultCompanyOId');
INSERT INTO TMEASURESUBJECT (FOID, FPARENT, FINDEX, FCODE, FNAME, FSTRUID, FSTRUCTID, FLEAF, FSUBJECTTYPE, FTYPE, FCALCULATIONRANGE,
FCOMPUTINGMETHOD, FENABLE, FSYSTEM, FSTATUS, FCOMPANYOID) VALUES
('MS_SYSTEM_1_1', 'MT_SYSTEM_1', 1, '01', '销售收入', '0001', '0001', 1, 3, 1, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MS_SYSTEM_1_2', 'MT_SYSTEM_1', 2, '02', '开发成本', '0002', '0002', 0, 1, 1, 1, 0, 1, 1, 3, '_DefaultCompanyOId'),
('MS_SYSTEM_1_3', 'MT_SYSTEM_1', 3, '0201', '土地价款', '00020001', '00020001', 1, 1, 1, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MS_SYSTEM_1_4', 'MT_SYSTEM_1', 4, '0202', '建安工程费', '00020002', '00020002', 1, 1, 1, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MS_SYSTEM_1_5', 'MT_SYSTEM_1', 5, '03', '税金', '0003', '0003', 1, 2, 1, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MS_SYSTEM_2_1', 'MT_SYSTEM_2', 1, '01', '销售收入', '0001', '0001', 1, 3, 2, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MS_SYSTEM_2_2', 'MT_SYSTEM_2', 2, '02', '开发成本', '0002', '0002', 1, 1, 2, 1, 1, 1, 1, 3, '_DefaultCompanyOId');
INSERT INTO TOPREATIONMEASURESUBJECT (FOID, FPARENT, FINDEX, FCODE, FNAME, FSTRUID, FSTRUCTID, FLEAF, FSUBJECTTYPE, FTYPE, FCALCULATIONRANGE,
FCOMPUTINGMETHOD, FENABLE, FSYSTEM, FSTATUS, FCOMPANYOID) VALUES
('MOS_SYSTEM_2_1', 'MT_SYSTEM_2', 1, '01', '运营收入', '0001', '0001', 1, 3, 3, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MOS_SYSTEM_2_2', 'MT_SYSTEM_2', 2, '02', '运营成本', '0002', '0002', 1, 1, 3, 1, 1, 1, 1, 3, '_DefaultCompanyOId');
INSERT INTO TCASHFLOWSUBJECT (FOID, FPARENT, FINDEX, FNAME, FSTRUID, FSTRUCTID, FLEAF, FSUBJECTTYPE, FMEASURETYPE, FCALCULATIONRANGE, FENABLE,
FSYSTEM, FSTATUS, FCOMPANYOID) VALUES
('MCS_SYSTEM_1_1', 'MT_SYSTEM_1', 1, '资金流入', '0001', '0001', 0, 2, 3, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MCS_SYSTEM_1_4', 'MT_SYSTEM_1', 4, '销售收入', '00010001', '00010001', 1, 2, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MCS_SYSTEM_1_2', 'MT_SYSTEM_1', 2, '资金流出', '0002', '0002', 0, 1, 3, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MCS_SYSTEM_1_3', 'MT_SYSTEM_1', 3, '当期净现金流', '0003', '0003', 1, 3, 3, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MCS_SYSTEM_2_1', 'MT_SYSTEM_2', 1, '资金流入', '0001', '0001', 1, 2, 3, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MCS_SYSTEM_2_2', 'MT_SYSTEM_2', 2, '资金流出', '0002', '0002', 1, 1, 3, 1, 1, 1, 3, '_DefaultCompanyOId');
-- the cash flow's rows by the names FinancingMain/CashflowDomain key them: 资金流入/资金流出 (the financing
-- screen sums their children), the cumulative net cash flow and the financing subjects (loans, interest, capital)
INSERT INTO TCASHFLOWSUBJECT (FOID, FPARENT, FINDEX, FNAME, FSTRUID, FSTRUCTID, FLEAF, FSUBJECTTYPE, FMEASURETYPE, FCALCULATIONRANGE, FENABLE,
FSYSTEM, FFINANCING, FSTATUS, FCOMPANYOID) VALUES
('MCS_SYSTEM_1_5', 'MT_SYSTEM_1', 5, '融资资金流入', '00010002', '00010002', 1, 2, 3, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MCS_SYSTEM_1_6', 'MT_SYSTEM_1', 6, '注册资金', '00010003', '00010003', 1, 2, 3, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MCS_SYSTEM_1_7', 'MT_SYSTEM_1', 7, '融资资金流出', '00020001', '00020001', 1, 1, 3, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MCS_SYSTEM_1_8', 'MT_SYSTEM_1', 8, '财务利息资金流出', '00020002', '00020002', 1, 1, 3, 1, 1, 1, 1, 3, '_DefaultCompanyOId'),
('MCS_SYSTEM_1_9', 'MT_SYSTEM_1', 9, '累计净现金流', '0004', '0004', 1, 3, 3, 1, 1, 1, 0, 3, '_DefaultCompanyOId');
-- the cash flow's development grid (CashflowMain.getTableMUIItem adds its subject name, sum and period
-- columns to this table item): a UI of the screen holding the lines' sub-class item; fixed columns code and subject.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_Cashflow_1', 'Cashflow', '现金流量', 1, 0, 1, 'MC_Cashflow', 'MUM_Cashflow');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_Cashflow_cashflowLine', 'cashflowLine', 1, '现金流量明细', 'cashflowLine', 0, 0, 4, NULL,
'MPR_Cashflow_cashflowLine', 0, 1, 0, 0, 0, 'MUI_Cashflow_1'),
('MUII_CashflowLine_code', 'code', 1, '序号', 'code', 1, 0, 7, NULL, 'MPR_CashflowLine_code', 0, 0, 0, 0, 0, NULL),
('MUII_CashflowLine_subject', 'subject', 1, '科目', 'subject', 1, 0, 1, NULL, 'MPR_CashflowLine_subject', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_CashflowLine_code', 'MUII_CashflowLine_code', 60, 1, 0, 'MUII_Cashflow_cashflowLine'),
('MSPI_CashflowLine_subject', 'MUII_CashflowLine_subject', 0, 2, 0, 'MUII_Cashflow_cashflowLine');
-- the operating measure's grid (OperatingMeasureMain.getTableMUIItem puts its columns into this table item)
-- and the cash flow's yearly grid (CashflowMain adds its period columns to it; the summary grid takes a copy of it).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_OperatingMeasure_1', 'OperatingMeasure', '运营测算', 1, 0, 1, 'MC_OperatingMeasure', 'MUM_OperatingMeasure');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_OperatingMeasure_operatingMeasureLine', 'operatingMeasureLine', 1, '运营测算明细', 'operatingMeasureLine', 0, 0, 4, NULL,
'MPR_OperatingMeasure_operatingMeasureLine', 0, 1, 0, 0, 0, 'MUI_OperatingMeasure_1'),
('MUII_Cashflow_cashflowYearLine', 'cashflowYearLine', 1, '运营现金流量明细', 'cashflowYearLine', 0, 0, 4, NULL,
'MPR_Cashflow_cashflowYearLine', 0, 1, 0, 0, 0, 'MUI_Cashflow_1'),
('MUII_CashflowYearLine_code', 'code', 1, '序号', 'code', 1, 0, 7, NULL, 'MPR_CashflowYearLine_code', 0, 0, 0, 0, 0, NULL),
('MUII_CashflowYearLine_subject', 'subject', 1, '科目', 'subject', 1, 0, 1, NULL, 'MPR_CashflowYearLine_subject', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_CashflowYearLine_code', 'MUII_CashflowYearLine_code', 60, 1, 0, 'MUII_Cashflow_cashflowYearLine'),
('MSPI_CashflowYearLine_subject', 'MUII_CashflowYearLine_subject', 0, 2, 0, 'MUII_Cashflow_cashflowYearLine');
-- the income measurement's grid (IncomeMMain.getTableMUIItem puts its columns into this table item; the sale rates
-- entered in it are posted as its rows): a UI of the screen holding the lines' sub-class item.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_IncomeM_1', 'IncomeM', '销售收入测算', 1, 0, 1, 'MC_IncomeM', 'MUM_IncomeM');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_IncomeM_incomeMLine', 'incomeMLine', 1, '销售收入测算明细', 'incomeMLine', 0, 0, 4, NULL,
'MPR_IncomeM_incomeMLine', 0, 1, 0, 0, 0, 'MUI_IncomeM_1');
-- the cost measurement's grid (CostMMain.getTableMUIItem puts its columns into this table item; an amount typed in a
-- cell is sent to analysisFormula with its row): a UI of the screen holding the lines' sub-class item.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_CostM_1', 'CostM', '开发成本测算', 1, 0, 1, 'MC_CostM', 'MUM_CostM');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_CostM_costMLine', 'costMLine', 1, '开发成本测算明细', 'costMLine', 0, 0, 4, NULL,
'MPR_CostM_costMLine', 0, 1, 0, 0, 0, 'MUI_CostM_1');
-- 022 line grids: the lines of these forms are their editable grids (getEditDetailProperty), whose columns
-- HdCompatibleEditMain.getTableMUIItem takes from a UI of the screen (type 1 or 2) holding the lines' sub-class item; the
-- screens had none, so the grid had no columns and its rows no oid, and no line entered there reached the save: a UI of the
-- line class per screen (not the main one, so the form is unchanged) with a column per entered line property (references
-- as picker columns); the company information's board of directors joins its shareholder UI.
-- The investment plan's projects (investmentPlanLine)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_InvestmentPlanLine', 'InvestmentPlanLine', 'InvestmentPlanLine', 1, 0, 1, 'MC_InvestmentPlanLine', 'MUM_InvestmentPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_InvestmentPlanLine', 'investmentPlanLine', 1, '投资计划明细', 'investmentPlanLine', 0, 0, 4, 'MPR_InvestmentPlan_investmentPlanLine', 0, 1, 0, 0, 0, 'MUI_InvestmentPlanLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_IPL_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_InvestmentPlanLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_IPL_', FCODE), CONCAT('MUII_IPL_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_InvestmentPlanLine'
FROM TMPROPERTY WHERE FMCLASS = 'MC_InvestmentPlanLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The economic behaviour's lines (economicBehaviorLine)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_EconomicBehaviorLine', 'EconomicBehaviorLine', 'EconomicBehaviorLine', 1, 0, 1, 'MC_EconomicBehaviorLine', 'MUM_EconomicBehavior');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_EconomicBehaviorLine', 'economicBehaviorLine', 1, '经济行为明细', 'economicBehaviorLine', 0, 0, 4, 'MPR_EconomicBehavior_economicBehaviorLine', 0, 1, 0, 0, 0, 'MUI_EconomicBehaviorLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_EBL_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_EconomicBehaviorLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_EBL_', FCODE), CONCAT('MUII_EBL_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_EconomicBehaviorLine'
FROM TMPROPERTY WHERE FMCLASS = 'MC_EconomicBehaviorLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The investment project's planning indexes (planningIndex; InvestmentProjectMain.getTableMUIItem relabels four columns)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PlanningIndex', 'PlanningIndex', 'PlanningIndex', 1, 0, 1, 'MC_PlanningIndex', 'MUM_InvestmentProject');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PlanningIndex', 'planningIndex', 1, '规划指标', 'planningIndex', 0, 0, 4, 'MPR_InvestmentProject_planningIndex', 0, 1, 0, 0, 0, 'MUI_PlanningIndex');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PIX_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_PlanningIndex' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PIX_', FCODE), CONCAT('MUII_PIX_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_PlanningIndex'
FROM TMPROPERTY WHERE FMCLASS = 'MC_PlanningIndex' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The company information's board of directors (boardOfDirectors), in the UI of its shareholders
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BoardOfDirectors', 'boardOfDirectors', 1, '董事会成员', 'boardOfDirectors', 0, 0, 4, 'MPR_CompanyInfo_boardOfDirectors', 0, 1, 0, 0, 0, 'MUI_CompanyInfo_1');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BOD_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_BoardOfDirectors' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BOD_', FCODE), CONCAT('MUII_BOD_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BoardOfDirectors'
FROM TMPROPERTY WHERE FMCLASS = 'MC_BoardOfDirectors' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The investment parameters' land added-value tax bands and prepayment rates (landAddedTaxPara, landAddedTaxPrePara)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_LandAddedTaxPara', 'LandAddedTaxPara', 'LandAddedTaxPara', 1, 0, 1, 'MC_LandAddedTaxPara', 'MUM_InvestmentPara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_LandAddedTaxPara', 'landAddedTaxPara', 1, '土地增值税税率表', 'landAddedTaxPara', 0, 0, 4, 'MPR_InvestmentPara_landAddedTaxPara', 0, 1, 0, 0, 0, 'MUI_LandAddedTaxPara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_LATP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_LandAddedTaxPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_LATP_', FCODE), CONCAT('MUII_LATP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_LandAddedTaxPara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_LandAddedTaxPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_LandAddedTaxPrePara', 'landAddedTaxPrePara', 1, '土地增值税预缴率表', 'landAddedTaxPrePara', 0, 0, 4, 'MPR_InvestmentPara_landAddedTaxPrePara', 0, 1, 0, 0, 0, 'MUI_LandAddedTaxPara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_LATPP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_LandAddedTaxPrePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_LATPP_', FCODE), CONCAT('MUII_LATPP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_LandAddedTaxPrePara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_LandAddedTaxPrePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement template's received payment terms (receivedPaymentPara, a line per product type made by MeasureTempletMain)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ReceivedPaymentPara', 'ReceivedPaymentPara', 'ReceivedPaymentPara', 1, 0, 1, 'MC_ReceivedPaymentPara', 'MUM_MeasureTemplet');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ReceivedPaymentPara', 'receivedPaymentPara', 1, '回款参数', 'receivedPaymentPara', 0, 0, 4, 'MPR_MeasureTemplet_receivedPaymentPara', 0, 1, 0, 0, 0, 'MUI_ReceivedPaymentPara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_RPP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_ReceivedPaymentPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_RPP_', FCODE), CONCAT('MUII_RPP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ReceivedPaymentPara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_ReceivedPaymentPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement template's development cycles (developmentCyclePara, rows the user adds in the grid)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_DevelopmentCyclePara', 'DevelopmentCyclePara', 'DevelopmentCyclePara', 1, 0, 1, 'MC_DevelopmentCyclePara', 'MUM_MeasureTemplet');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_DevelopmentCyclePara', 'developmentCyclePara', 1, '开发周期参数', 'developmentCyclePara', 0, 0, 4, 'MPR_MeasureTemplet_developmentCyclePara', 0, 1, 0, 0, 0, 'MUI_DevelopmentCyclePara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_DCP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_DevelopmentCyclePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_DCP_', FCODE), CONCAT('MUII_DCP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_DevelopmentCyclePara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_DevelopmentCyclePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement template's sale schedule (saleSchedulePara, a line per product type made by MeasureTempletMain, which adds
-- its N+1.. columns to this table item)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_SaleSchedulePara', 'SaleSchedulePara', 'SaleSchedulePara', 1, 0, 1, 'MC_SaleSchedulePara', 'MUM_MeasureTemplet');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_SaleSchedulePara', 'saleSchedulePara', 1, '销售计划参数', 'saleSchedulePara', 0, 0, 4, 'MPR_MeasureTemplet_saleSchedulePara', 0, 1, 0, 0, 0, 'MUI_SaleSchedulePara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_SSP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_SaleSchedulePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_SSP_', FCODE), CONCAT('MUII_SSP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_SaleSchedulePara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_SaleSchedulePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement scheme's planning indexes (productIndex, the nine rows MeasureSchemeMain.createProductIndex makes, in whose
-- total the areas are entered; getTableMUIItem adds its stage columns to this table item)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ProductIndex', 'ProductIndex', 'ProductIndex', 1, 0, 1, 'MC_ProductIndex', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ProductIndex', 'productIndex', 1, '规划指标', 'productIndex', 0, 0, 4, 'MPR_MeasureScheme_productIndex', 0, 1, 0, 0, 0, 'MUI_ProductIndex');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PIX_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_ProductIndex' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PIX_', FCODE), CONCAT('MUII_PIX_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ProductIndex'
FROM TMPROPERTY WHERE FMCLASS = 'MC_ProductIndex' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement scheme's sale assumptions (salePara, the rows MeasureSchemeMain.reloadSalePara makes per stage and product
-- from the planning indexes, in which the opening price, first payment and its terms are entered)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_SalePara', 'SalePara', 'SalePara', 1, 0, 1, 'MC_SalePara', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_SalePara', 'salePara', 1, '销售假设', 'salePara', 0, 0, 4, 'MPR_MeasureScheme_salePara', 0, 1, 0, 0, 0, 'MUI_SalePara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_SLP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_SalePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_SLP_', FCODE), CONCAT('MUII_SLP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_SalePara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_SalePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement scheme's operation assumptions (operationPara, the rows MeasureSchemeMain.reloadOperationPara makes per stage and
-- product from the held areas of the planning indexes, in which the rental rate, rent and its terms are entered)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_OperationPara', 'OperationPara', 'OperationPara', 1, 0, 1, 'MC_OperationPara', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_OperationPara', 'operationPara', 1, '招商假设', 'operationPara', 0, 0, 4, 'MPR_MeasureScheme_operationPara', 0, 1, 0, 0, 0, 'MUI_OperationPara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_OPP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_OperationPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_OPP_', FCODE), CONCAT('MUII_OPP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_OperationPara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_OperationPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement scheme's product planning (productScheme, rows the user adds in the grid, each taking its oid from
-- MeasureSchemeMain.createProductSchemeOid; a scheme measured by product needs them)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ProductScheme', 'ProductScheme', 'ProductScheme', 1, 0, 1, 'MC_ProductScheme', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ProductScheme', 'productScheme', 1, '产品规划', 'productScheme', 0, 0, 4, 'MPR_MeasureScheme_productScheme', 0, 1, 0, 0, 0, 'MUI_ProductScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PSC_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_ProductScheme' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PSC_', FCODE), CONCAT('MUII_PSC_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ProductScheme'
FROM TMPROPERTY WHERE FMCLASS = 'MC_ProductScheme' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement scheme's land added-value tax prepayment rates (basicLandAddedTaxPrePara, a row per product type made by
-- MeasureSchemeMain.createBasicLandAddedTaxPrePara from the investment parameters, whose rate the scheme may change)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_BasicLandAddedTaxPrePara', 'BasicLandAddedTaxPrePara', 'BasicLandAddedTaxPrePara', 1, 0, 1, 'MC_BasicLandAddedTaxPrePara', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BasicLandAddedTaxPrePara', 'basicLandAddedTaxPrePara', 1, '土地增值税预缴率', 'basicLandAddedTaxPrePara', 0, 0, 4, 'MPR_MeasureScheme_basicLandAddedTaxPrePara', 0, 1, 0, 0, 0, 'MUI_BasicLandAddedTaxPrePara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BLTPP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_BasicLandAddedTaxPrePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BLTPP_', FCODE), CONCAT('MUII_BLTPP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BasicLandAddedTaxPrePara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_BasicLandAddedTaxPrePara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement scheme's progress plan (progressPara, the two rows per stage MeasureSchemeMain.reloadProgressPara makes, the
-- project node and the completion percentage; MeasureSchemeMain.getTableMUIItem adds a column per cycle of the basic parameters)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ProgressPara', 'ProgressPara', 'ProgressPara', 1, 0, 1, 'MC_ProgressPara', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ProgressPara', 'progressPara', 1, '进度表', 'progressPara', 0, 0, 4, 'MPR_MeasureScheme_progressPara', 0, 1, 0, 0, 0, 'MUI_ProgressPara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PGP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_ProgressPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PGP_', FCODE), CONCAT('MUII_PGP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ProgressPara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_ProgressPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'srcVoucherLineOid', 'usedQty');
-- The measurement scheme's land added-value tax bands (basicLandAddedTaxPara, the rows MeasureSchemeMain.createBasicLandAddedTaxPara
-- copies from the investment parameters' bands, whose values the scheme may change)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_BasicLandAddedTaxPara', 'BasicLandAddedTaxPara', 'BasicLandAddedTaxPara', 1, 0, 1, 'MC_BasicLandAddedTaxPara', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BasicLandAddedTaxPara', 'basicLandAddedTaxPara', 1, '土增税税率表', 'basicLandAddedTaxPara', 0, 0, 4, 'MPR_MeasureScheme_basicLandAddedTaxPara', 0, 1, 0, 0, 0, 'MUI_BasicLandAddedTaxPara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BLTP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_BasicLandAddedTaxPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BLTP_', FCODE), CONCAT('MUII_BLTP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BasicLandAddedTaxPara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_BasicLandAddedTaxPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- Boolean properties of those lines (the flags of the subjects, the scheme's options in its basic parameters): without a data type
-- their grid column is a text column and OGNL sets the posted "false" as true (JqGridUtils.setValue), so the header's save
-- turned every flag on; the part's boolean data type, and a check box column (12) for it in the items below.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_022_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_022_boolean' WHERE FOID IN ('MPR_MeasureSubject_system', 'MPR_MeasureSubject_notUpdate', 'MPR_MeasureSubject_notSum', 'MPR_MeasureSubject_leaf',
'MPR_MeasureSubject_enable', 'MPR_MeasureSubject_tax', 'MPR_CashflowSubject_financing', 'MPR_CashflowSubject_system',
'MPR_CashflowSubject_notUpdate', 'MPR_CashflowSubject_enable', 'MPR_CashflowSubject_leaf', 'MPR_OpreationMeasureSubject_system',
'MPR_OpreationMeasureSubject_notUpdate', 'MPR_OpreationMeasureSubject_notSum', 'MPR_OpreationMeasureSubject_leaf',
'MPR_OpreationMeasureSubject_enable', 'MPR_OpreationMeasureSubject_tax', 'MPR_PMeasureSubject_notUpdate',
'MPR_PMeasureSubject_tax', 'MPR_PMeasureSubject_notSum', 'MPR_PMeasureSubject_system', 'MPR_PMeasureSubject_leaf',
'MPR_PMeasureSubject_enable', 'MPR_PMeasureSubject_whetherImport', 'MPR_PCashflowSubject_financing',
'MPR_PCashflowSubject_notUpdate', 'MPR_PCashflowSubject_system', 'MPR_PCashflowSubject_leaf', 'MPR_PCashflowSubject_enable',
'MPR_PCashflowSubject_whetherImport', 'MPR_POpreationMeasureSubject_notUpdate', 'MPR_POpreationMeasureSubject_tax',
'MPR_POpreationMeasureSubject_notSum', 'MPR_POpreationMeasureSubject_system', 'MPR_POpreationMeasureSubject_leaf',
'MPR_POpreationMeasureSubject_enable', 'MPR_POpreationMeasureSubject_whetherImport', 'MPR_BasicPara_measureOfProduct',
'MPR_BasicPara_whetherAddedTaxPrepay', 'MPR_BasicPara_whetherIncomeTaxPrepay', 'MPR_BasicPara_repayment',
'MPR_BasicPara_whetherLandAddedTaxPrepay');
-- The measurement template's subject trees (measureSubject, cashflowSubject, opreationMeasureSubject: lines edited in the detail
-- form, but grids of the form as well, whose rows the header's save posts back; without the item they had no oid and the save
-- deleted every subject)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_MeasureSubject', 'MeasureSubject', 'MeasureSubject', 1, 0, 1, 'MC_MeasureSubject', 'MUM_MeasureTemplet');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_MeasureSubject', 'measureSubject', 1, '测算科目', 'measureSubject', 0, 0, 4, 'MPR_MeasureTemplet_measureSubject', 0, 1, 0, 0, 0, 'MUI_MeasureSubject');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_MSB_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE = 'MDT_022_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_MeasureSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_MSB_', FCODE), CONCAT('MUII_MSB_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_MeasureSubject'
FROM TMPROPERTY WHERE FMCLASS = 'MC_MeasureSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_CashflowSubject', 'CashflowSubject', 'CashflowSubject', 1, 0, 1, 'MC_CashflowSubject', 'MUM_MeasureTemplet');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_CashflowSubject', 'cashflowSubject', 1, '现金流量科目', 'cashflowSubject', 0, 0, 4, 'MPR_MeasureTemplet_cashflowSubject', 0, 1, 0, 0, 0, 'MUI_CashflowSubject');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_CFS_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE = 'MDT_022_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_CashflowSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_CFS_', FCODE), CONCAT('MUII_CFS_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_CashflowSubject'
FROM TMPROPERTY WHERE FMCLASS = 'MC_CashflowSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_OpreationMeasureSubject', 'OpreationMeasureSubject', 'OpreationMeasureSubject', 1, 0, 1, 'MC_OpreationMeasureSubject', 'MUM_MeasureTemplet');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_OpreationMeasureSubject', 'opreationMeasureSubject', 1, '运营测算科目', 'opreationMeasureSubject', 0, 0, 4, 'MPR_MeasureTemplet_opreationMeasureSubject', 0, 1, 0, 0, 0, 'MUI_OpreationMeasureSubject');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_OMS_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE = 'MDT_022_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_OpreationMeasureSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_OMS_', FCODE), CONCAT('MUII_OMS_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_OpreationMeasureSubject'
FROM TMPROPERTY WHERE FMCLASS = 'MC_OpreationMeasureSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The measurement scheme's subject trees (pMeasureSubject, pCashflowSubject, pOpreationMeasureSubject) and its basic parameters
-- (basicPara, entered in the form), grids of the form whose rows the header's save posts back, as the template's
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PMeasureSubject', 'PMeasureSubject', 'PMeasureSubject', 1, 0, 1, 'MC_PMeasureSubject', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PMeasureSubject', 'pMeasureSubject', 1, '测算依据科目', 'pMeasureSubject', 0, 0, 4, 'MPR_MeasureScheme_pMeasureSubject', 0, 1, 0, 0, 0, 'MUI_PMeasureSubject');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PMSB_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE = 'MDT_022_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_PMeasureSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PMSB_', FCODE), CONCAT('MUII_PMSB_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_PMeasureSubject'
FROM TMPROPERTY WHERE FMCLASS = 'MC_PMeasureSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PCashflowSubject', 'PCashflowSubject', 'PCashflowSubject', 1, 0, 1, 'MC_PCashflowSubject', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PCashflowSubject', 'pCashflowSubject', 1, '现金流量科目', 'pCashflowSubject', 0, 0, 4, 'MPR_MeasureScheme_pCashflowSubject', 0, 1, 0, 0, 0, 'MUI_PCashflowSubject');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PCFS_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE = 'MDT_022_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_PCashflowSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PCFS_', FCODE), CONCAT('MUII_PCFS_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_PCashflowSubject'
FROM TMPROPERTY WHERE FMCLASS = 'MC_PCashflowSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_POpreationMeasureSubject', 'POpreationMeasureSubject', 'POpreationMeasureSubject', 1, 0, 1, 'MC_POpreationMeasureSubject', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_POpreationMeasureSubject', 'pOpreationMeasureSubject', 1, '收益表方案', 'pOpreationMeasureSubject', 0, 0, 4, 'MPR_MeasureScheme_pOpreationMeasureSubject', 0, 1, 0, 0, 0, 'MUI_POpreationMeasureSubject');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_POMS_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE = 'MDT_022_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_POpreationMeasureSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_POMS_', FCODE), CONCAT('MUII_POMS_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_POpreationMeasureSubject'
FROM TMPROPERTY WHERE FMCLASS = 'MC_POpreationMeasureSubject' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_BasicPara', 'BasicPara', 'BasicPara', 1, 0, 1, 'MC_BasicPara', 'MUM_MeasureScheme');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BasicPara', 'basicPara', 1, '基本参数', 'basicPara', 0, 0, 4, 'MPR_MeasureScheme_basicPara', 0, 1, 0, 0, 0, 'MUI_BasicPara');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BSP_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE = 'MDT_022_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_BasicPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BSP_', FCODE), CONCAT('MUII_BSP_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BasicPara'
FROM TMPROPERTY WHERE FMCLASS = 'MC_BasicPara' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'index',
'srcVoucherLineOid', 'usedQty');
-- The product scheme's overground (productScheme) and the planning index's parking (productIndex) on MeasureScheme's grids had no
-- data type, so their columns were text columns (7), whose posted "false" was set as true (JqGridUtils.setJqGridRowData, OGNL):
-- the part's boolean data type, and check box columns (12) for them.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_022_boolean' WHERE FOID IN ('MPR_ProductScheme_overground', 'MPR_ProductIndex_parking');
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 12 WHERE FMUICOMPONENTTYPECON = 7 AND FOID IN (SELECT FMUIITEM FROM TMSUBPROPERTYITEM)
AND FMPROPERTY IN (SELECT FOID FROM TMPROPERTY WHERE FMDATATYPE = 'MDT_022_boolean');
-- the progress plan's row kind (ProgressPara.whetherrojectePriod: true for a stage's project node row, false for its completion
-- row, set by MeasureSchemeMain.reloadProgressPara) is a column of the plan's grid, whose rows the scheme's save posts back: without a
-- data type a text column, and OGNL set the posted "false" as true (JqGridUtils.setJqGridRowData), so every completion row was stored
-- as a node row and MeasureSchemeDomain.beforeSave never checked its completion (100%): the part's boolean type and a check box.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_022_boolean' WHERE FOID = 'MPR_ProgressPara_whetherrojectePriod';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 12 WHERE FOID = 'MUII_PGP_whetherrojectePriod';
-- the reports' operations. A report with operations of its own gets an activity of its own
-- (code = the report's action, its UI main MUM_<report>, function type 1) holding the export as VirtualMain's and its
-- operations (list actions, type 1: query/viewReport.jsp posts the grid's picked rows as oid and oids with the page's
-- conditions; an operation's own parameters are the items of the UI its action names, a table-kind item (4) the picked
-- rows' values of the column its name gives); its menu leaf points at that activity (VirtualMain.getMActivity then takes
-- the activity of the request's activitycode).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_showProjects', 'showProjects', 'showProjects', 'showProjects', 0, 0, NULL),
('MAC_showProjectMap', 'showProjectMap', 'showProjectMap', 'showProjectMap', 0, 0, NULL);
-- InvestmentPortal
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_InvestmentPortal', 'InvestmentPortal', 'InvestmentPortal', 1, 0, 0, 1, 1, 0, 'MUM_InvestmentPortal');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_InvestmentPortal_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_InvestmentPortal', NULL),
('MAA_InvestmentPortal_showProjects', 30, 0, 1, 1, 'MAC_showProjects', 'MUM_InvestmentPortal', NULL),
('MAA_InvestmentPortal_showProjectMap', 31, 0, 1, 1, 'MAC_showProjectMap', 'MUM_InvestmentPortal', NULL);
UPDATE TMMENU SET FMACTIVITY = 'MA_InvestmentPortal' WHERE FOID = 'MENU_InvestmentPortal';
