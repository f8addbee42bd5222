-- the types of the room sale book's properties that its Excel import sets (DataTransferDomain sets a
-- cell only on a property with a data type; types of config/db/008_evlaren/data.sql, lengths of the table's columns)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN ('MPR_RoomSaleBook_voucherID', 'MPR_RoomSaleBook_handler',
'MPR_RoomSaleBook_remark', 'MPR_RoomSaleBookLine_build', 'MPR_RoomSaleBookLine_room', 'MPR_RoomSaleBookLine_customer',
'MPR_RoomSaleBookLine_contractID', 'MPR_RoomSaleBookLine_paymentType', 'MPR_RoomSaleBookLine_saleAdviser');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN ('MPR_RoomSaleBook_year', 'MPR_RoomSaleBook_month', 'MPR_RoomSaleBookLine_index');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN ('MPR_RoomSaleBook_dealTotalAmount',
'MPR_RoomSaleBook_dealSaleArea', 'MPR_RoomSaleBook_dealSaleQuantity', 'MPR_RoomSaleBook_salePrice', 'MPR_RoomSaleBook_subUnContract',
'MPR_RoomSaleBook_contractUnPayment', 'MPR_RoomSaleBook_paymentAmount', 'MPR_RoomSaleBook_brealPayAmount', 'MPR_RoomSaleBook_realPayAmount',
'MPR_RoomSaleBook_owePayAmount', 'MPR_RoomSaleBookLine_buildArea', 'MPR_RoomSaleBookLine_sideArea', 'MPR_RoomSaleBookLine_price',
'MPR_RoomSaleBookLine_contractAmount', 'MPR_RoomSaleBookLine_paymentAmount', 'MPR_RoomSaleBookLine_amount', 'MPR_RoomSaleBookLine_contractPrice',
'MPR_RoomSaleBookLine_cashRealAmount', 'MPR_RoomSaleBookLine_mortgageRealAmount', 'MPR_RoomSaleBookLine_sumRealAmount', 'MPR_RoomSaleBookLine_sideAmount');
-- the monthly asset-management report's lines grid (project, areas and incomes), so the grid's rows reach its lines
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_AssetManagementReporting_1', 'AssetManagementReporting', 'AssetManagementReporting', 1, 0, 1, 'MC_AssetManagementReporting', 'MUM_AssetManagementReporting');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_AssetManagementReporting_lines', 'assetManagementReportingLine', 1, '明细', 'assetManagementReportingLine', 0, 0, 4,
'MPR_AssetManagementReporting_assetManagementReportingLine', 0, 1, 0, 0, 0, 'MUI_AssetManagementReporting_1');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM) VALUES
('MUII_AMRL_project', 'project', 1, '项目', 'project', 0, 0, 1, 'MQS_Project', 'MPR_AssetManagementReportingLine_project', 0, 0, 0, 0, 0),
('MUII_AMRL_rentedarea', 'rentedarea', 1, '已租面积', 'rentedarea', 0, 0, 3, NULL, 'MPR_AssetManagementReportingLine_rentedarea', 0, 0, 0, 0, 0),
('MUII_AMRL_thisPeriodRentedIncome', 'thisPeriodRentedIncome', 1, '本期租金收入', 'thisPeriodRentedIncome', 0, 0, 3, NULL,
'MPR_AssetManagementReportingLine_thisPeriodRentedIncome', 0, 0, 0, 0, 0),
('MUII_AMRL_saledArea', 'saledArea', 1, '已售面积', 'saledArea', 0, 0, 3, NULL, 'MPR_AssetManagementReportingLine_saledArea', 0, 0, 0, 0, 0),
('MUII_AMRL_thisPeriodSaledIncome', 'thisPeriodSaledIncome', 1, '本期销售收入', 'thisPeriodSaledIncome', 0, 0, 3, NULL,
'MPR_AssetManagementReportingLine_thisPeriodSaledIncome', 0, 0, 0, 0, 0);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_AMRL_project', 'MUII_AMRL_project', 120, 1, 0, 'MUII_AssetManagementReporting_lines'),
('MSPI_AMRL_rentedarea', 'MUII_AMRL_rentedarea', 80, 2, 0, 'MUII_AssetManagementReporting_lines'),
('MSPI_AMRL_thisPeriodRentedIncome', 'MUII_AMRL_thisPeriodRentedIncome', 80, 3, 1,
'MUII_AssetManagementReporting_lines'),
('MSPI_AMRL_saledArea', 'MUII_AMRL_saledArea', 80, 4, 0, 'MUII_AssetManagementReporting_lines'),
('MSPI_AMRL_thisPeriodSaledIncome', 'MUII_AMRL_thisPeriodSaledIncome', 80, 5, 1,
'MUII_AssetManagementReporting_lines');

-- the sales target's months (SalesTargetMain.createNewValueObject makes a line per month) are the grid of its form
-- (getEditDetailProperty salesTargetLine; HdCompatibleEditMain.getTableMUIItem): a UI of the screen holding the lines'
-- sub-class item, the month and the month's targets entered.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_SalesTarget_1', 'SalesTarget', '销售目标', 1, 0, 1, 'MC_SalesTarget', 'MUM_SalesTarget');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_SalesTarget_lines', 'salesTargetLine', 1, '销售目标明细', 'salesTargetLine', 0, 0, 4, 'MPR_SalesTarget_salesTargetLine', 0, 1, 0, 0, 0,
'MUI_SalesTarget_1'),
('MUII_SalesTargetLine_month', 'month', 1, '月份', 'month', 1, 0, 7, 'MPR_SalesTargetLine_month', 0, 0, 0, 0, 0, NULL),
('MUII_SalesTargetLine_money', 'money', 1, '销售金额目标', 'money', 0, 0, 7, 'MPR_SalesTargetLine_money', 0, 0, 0, 0, 0, NULL),
('MUII_SalesTargetLine_area', 'area', 1, '销售面积目标', 'area', 0, 0, 7, 'MPR_SalesTargetLine_area', 0, 0, 0, 0, 0, NULL),
('MUII_SalesTargetLine_amount', 'amount', 1, '销售套数目标', 'amount', 0, 0, 7, 'MPR_SalesTargetLine_amount', 0, 0, 0, 0, 0, NULL),
('MUII_SalesTargetLine_payment', 'payment', 1, '回款目标', 'payment', 0, 0, 7, 'MPR_SalesTargetLine_payment', 0, 0, 0, 0, 0, NULL),
('MUII_SalesTargetLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, 'MPR_SalesTargetLine_remark', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_SalesTargetLine_month', 'MUII_SalesTargetLine_month', 60, 1, 0, 'MUII_SalesTarget_lines'),
('MSPI_SalesTargetLine_money', 'MUII_SalesTargetLine_money', 100, 2, 0, 'MUII_SalesTarget_lines'),
('MSPI_SalesTargetLine_area', 'MUII_SalesTargetLine_area', 100, 3, 0, 'MUII_SalesTarget_lines'),
('MSPI_SalesTargetLine_amount', 'MUII_SalesTargetLine_amount', 80, 4, 0, 'MUII_SalesTarget_lines'),
('MSPI_SalesTargetLine_payment', 'MUII_SalesTargetLine_payment', 100, 5, 0, 'MUII_SalesTarget_lines'),
('MSPI_SalesTargetLine_remark', 'MUII_SalesTargetLine_remark', 160, 6, 0, 'MUII_SalesTarget_lines');

-- the sales fee target's months (SalesFeeTargetMain.createNewValueObject makes a line per month) are the grid of its
-- form (getEditDetailProperty salesFeeTargetLine): a UI of the screen holding the lines' sub-class item, the month's fee entered.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_SalesFeeTarget_1', 'SalesFeeTarget', '销售费用预算', 1, 0, 1, 'MC_SalesFeeTarget', 'MUM_SalesFeeTarget');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_SalesFeeTarget_lines', 'salesFeeTargetLine', 1, '销售费用预算明细', 'salesFeeTargetLine', 0, 0, 4, 'MPR_SalesFeeTarget_salesFeeTargetLine', 0, 1,
0, 0, 0, 'MUI_SalesFeeTarget_1'),
('MUII_SalesFeeTargetLine_month', 'month', 1, '月份', 'month', 1, 0, 7, 'MPR_SalesFeeTargetLine_month', 0, 0, 0, 0, 0, NULL),
('MUII_SalesFeeTargetLine_fee', 'fee', 1, '费用', 'fee', 0, 0, 7, 'MPR_SalesFeeTargetLine_fee', 0, 0, 0, 0, 0, NULL),
('MUII_SalesFeeTargetLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, 'MPR_SalesFeeTargetLine_remark', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_SalesFeeTargetLine_month', 'MUII_SalesFeeTargetLine_month', 60, 1, 0, 'MUII_SalesFeeTarget_lines'),
('MSPI_SalesFeeTargetLine_fee', 'MUII_SalesFeeTargetLine_fee', 100, 2, 0, 'MUII_SalesFeeTarget_lines'),
('MSPI_SalesFeeTargetLine_remark', 'MUII_SalesFeeTargetLine_remark', 160, 3, 0, 'MUII_SalesFeeTarget_lines');

-- the finance target's months (FinanceTargetMain.createNewValueObject makes a line per month) are the grid of its form
-- (getEditDetailProperty financeTargetLine): a UI of the screen holding the lines' sub-class item, the month's target entered.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_FinanceTarget_1', 'FinanceTarget', '财务指标', 1, 0, 1, 'MC_FinanceTarget', 'MUM_FinanceTarget');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_FinanceTarget_lines', 'financeTargetLine', 1, '财务指标明细', 'financeTargetLine', 0, 0, 4, 'MPR_FinanceTarget_financeTargetLine', 0, 1,
0, 0, 0, 'MUI_FinanceTarget_1'),
('MUII_FinanceTargetLine_month', 'month', 1, '月份', 'month', 1, 0, 7, 'MPR_FinanceTargetLine_month', 0, 0, 0, 0, 0, NULL),
('MUII_FinanceTargetLine_targetValue', 'targetValue', 1, '指标值', 'targetValue', 0, 0, 7, 'MPR_FinanceTargetLine_targetValue', 0, 0, 0, 0, 0,
NULL),
('MUII_FinanceTargetLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, 'MPR_FinanceTargetLine_remark', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_FinanceTargetLine_month', 'MUII_FinanceTargetLine_month', 60, 1, 0, 'MUII_FinanceTarget_lines'),
('MSPI_FinanceTargetLine_targetValue', 'MUII_FinanceTargetLine_targetValue', 100, 2, 0, 'MUII_FinanceTarget_lines'),
('MSPI_FinanceTargetLine_remark', 'MUII_FinanceTargetLine_remark', 160, 3, 0, 'MUII_FinanceTarget_lines');

-- the budget target's lines (BudgetTargetMain.createNewValueObject makes a line per finance subject of status 3) are the
-- grid of its form (getEditDetailProperty budgetTargetLine): a UI of the screen holding the lines' sub-class item, the
-- subject shown and its budget entered.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_BudgetTarget_1', 'BudgetTarget', '预算填报', 1, 0, 1, 'MC_BudgetTarget', 'MUM_BudgetTarget');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_BudgetTarget_lines', 'budgetTargetLine', 1, '预算填报明细', 'budgetTargetLine', 0, 0, 4, 'MPR_BudgetTarget_budgetTargetLine', 0, 1,
0, 0, 0, 'MUI_BudgetTarget_1'),
('MUII_BudgetTargetLine_budgetSubject', 'budgetSubject', 1, '预算科目', 'budgetSubject', 1, 0, 1, 'MPR_BudgetTargetLine_budgetSubject', 0, 0, 0,
0, 0, NULL),
('MUII_BudgetTargetLine_value', 'value', 1, '预算值', 'value', 0, 0, 7, 'MPR_BudgetTargetLine_value', 0, 0, 0, 0, 0, NULL),
('MUII_BudgetTargetLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, 'MPR_BudgetTargetLine_remark', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_BudgetTargetLine_budgetSubject', 'MUII_BudgetTargetLine_budgetSubject', 120, 1, 0, 'MUII_BudgetTarget_lines'),
('MSPI_BudgetTargetLine_value', 'MUII_BudgetTargetLine_value', 100, 2, 0, 'MUII_BudgetTarget_lines'),
('MSPI_BudgetTargetLine_remark', 'MUII_BudgetTargetLine_remark', 160, 3, 0, 'MUII_BudgetTarget_lines');

-- the yearly and monthly business targets' and the yearly assessment's lines (one a target definition, made by
-- saveYearBusinessTargetLines / saveMonthBusinessTargetLines / saveYearBusinessAssessLines when the purpose or project changes)
-- and their key nodes, the cost data's, orders' and order changes' subject lines, the demolition target's months
-- (RemoveTargetMain.create makes one a month), the sales orders', gatherings', room sale and room stock books' lines
-- and the development report's projects are the edit grids of their forms (getEditDetailProperty): without a UI
-- holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid's model had no columns
-- and its rows no oid, so no line entered there reached the save: a detail UI of each line class holding the sub-class item of
-- its header property, a column per line property (dates in a date column, related objects in a prompt column). The room sale
-- book's import screen (RoomSaleBookImport) shows and saves the book's form as well: its lines, made by the import, were deleted
-- by a book reopened and saved there.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('YearBusinessTarget', 'yearBusinessTargetLine', 'YearBusinessTarget', 'YearBusinessTargetLine', 'YearBusinessTargetLine'),
('YearBusinessTarget', 'yearBusinessCruxNodeLine', 'YearBusinessTarget', 'YearBusinessCruxNodeLine', 'YearBusinessCruxNodeLine'),
('MonthBusinessTarget', 'monthBusinessTargetLine', 'MonthBusinessTarget', 'MonthBusinessTargetLine', 'MonthBusinessTargetLine'),
('MonthBusinessTarget', 'monthBusinessCruxNodeLine', 'MonthBusinessTarget', 'MonthBusinessCruxNodeLine', 'MonthBusinessCruxNodeLine'),
('YearBusinessAssess', 'yearBusinessAssessLine', 'YearBusinessAssess', 'YearBusinessAssessLine', 'YearBusinessAssessLine'),
('YearBusinessAssess', 'yearBusinessAssessCruxNodeLine', 'YearBusinessAssess', 'YearBusinessAssessCruxNodeLine', 'YearBusinessAssessCruxNodeLine'),
('SalesOrder', 'salesOrderLine', 'SalesOrder', 'SalesOrderLine', 'SalesOrderLine'),
('SalesGathering', 'salesGatheringLine', 'SalesGathering', 'SalesGatheringLine', 'SalesGatheringLine'),
('OrderAcct', 'orderAcctLine', 'OrderAcct', 'OrderAcctLine', 'OrderAcctLine'),
('OrderChangeAcct', 'orderChangeAcctLine', 'OrderChangeAcct', 'OrderChangeAcctLine', 'OrderChangeAcctLine'),
('CostData', 'costDataLine', 'CostData', 'CostDataLine', 'CostDataLine'),
('RemoveTarget', 'removeTargetLine', 'RemoveTarget', 'RemoveTargetLine', 'RemoveTargetLine'),
('RoomSaleBook', 'roomSaleBookLine', 'RoomSaleBook', 'RoomSaleBookLine', 'RoomSaleBookLine'),
('RoomSaleBookImport', 'roomSaleBookLine', 'RoomSaleBook', 'RoomSaleBookLine', 'RoomSaleBookImportLine'),
('RoomDetailedBook', 'roomDetailedBookLine', 'RoomDetailedBook', 'RoomDetailedBookLine', 'RoomDetailedBookLine'),
('TotaldevelopmentReport', 'totaldevelopmentReportLine', 'TotaldevelopmentReport', 'TotaldevelopmentReportLine', 'TotaldevelopmentReportLine');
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
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;

-- the project value register's lines (ProjectValueRegisterMain.initData makes a line per property type of the project,
-- with its sold and unsold values) are the grid of its form (getEditDetailProperty projectValueRegisterLine), where the values
-- not yet built and in reserve are entered and caluSumAmount adds them up; the screen had no UI holding the lines' sub-class
-- item (HdCompatibleEditMain.getTableMUIItem), so the grid had no columns and its rows no oid: a UI of the line class (not the
-- main one, so the form is unchanged) with a column per line property (the property type as a picker column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ProjectValueRegisterLine', 'ProjectValueRegisterLine', 'ProjectValueRegisterLine', 1, 0, 1, 'MC_ProjectValueRegisterLine',
'MUM_ProjectValueRegister');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ProjectValueRegisterLine', 'projectValueRegisterLine', 1, '货值明细', 'projectValueRegisterLine', 0, 0, 4,
'MPR_ProjectValueRegister_projectValueRegisterLine', 0, 1, 0, 0, 0, 'MUI_ProjectValueRegisterLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PVRL_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_ProjectValueRegisterLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator',
'company', 'parent', 'index', 'srcVoucherLineOid', 'usedQty', 'taskImOid');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PVRL_', FCODE), CONCAT('MUII_PVRL_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ProjectValueRegisterLine'
FROM TMPROPERTY WHERE FMCLASS = 'MC_ProjectValueRegisterLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator',
'company', 'parent', 'index', 'srcVoucherLineOid', 'usedQty', 'taskImOid');
