-- contract views that read tables of later parts (money names and the payables book of 019, units
-- of 020, products of 026, orders and checks of 018), created once every part's tables stand.
-- payment plans (submitted or effective) with their money name and the amount paid (payables book)
CREATE VIEW IF NOT EXISTS VIEW_CONTRACTPAYMENTINFO AS SELECT p.FCONTRACT contractId, p.FOID planOid, p.FSTATUS planStatus,
  p.FVOUCHERID planId, p.FPAYMENTPLANDATE paymentPlanDate, m.FOID fundNameOid, m.FNAME fundName,
  CAST(m.FINEXPENSEPROPERTY AS INT) inExpenseProperty, p.FPAYMENTPLANOAMOUNT paymentAmount,
  COALESCE((SELECT SUM(b.FHAVEPAYMENT) FROM TSERVICECOMEGOBOOK b WHERE b.FMCLASSNAMEOID = p.FOID), 0) havePayment,
  p.FPAYMENTREMARK paymentRemark, CASE WHEN p.FOFFSET THEN 1 ELSE 0 END paymentPlanOffset
  FROM TCONTRACTPAYMENTPLANV p LEFT JOIN TMONEYNAME m ON m.FOID = p.FFUNDNAME WHERE p.FSTATUS IN (2, 3);
-- retention money (money names of property 84) per payment plan, with the contract's margin and charge-backs
CREATE VIEW IF NOT EXISTS VIEW_CONTRACTMARGINMONEYDETAILINFO AS SELECT c.FOID contractId, v.planOid PAYMENTPLANOID,
  COALESCE(c.FMARGINMONEY, 0) marginMoney, COALESCE(v.paymentAmount, 0) paymentAmount, v.havePayment,
  COALESCE(k.chargeAmount, 0) chargeAmount, COALESCE(c.FMARGINMONEY, 0) - COALESCE(v.paymentAmount, 0) - COALESCE(k.chargeAmount, 0) balance
  FROM TCONTRACT c JOIN VIEW_CONTRACTPAYMENTINFO v ON v.contractId = c.FOID AND v.inExpenseProperty = 84
  LEFT JOIN (SELECT FCONTRACT, SUM(FAPPLYCHARGEMONEY) chargeAmount FROM TCHARGEBACKMONEY WHERE FSTATUS IN (2, 3) GROUP BY FCONTRACT) k ON k.FCONTRACT = c.FOID;
-- per contract: margin, retention applied for and paid, retention charged back, what is left
CREATE VIEW IF NOT EXISTS VIEW_CONTRACTMARGINMONEYINFO AS SELECT c.FOID contractId, COALESCE(c.FMARGINMONEY, 0) marginMoney,
  COALESCE(r.paymentAmount, 0) paymentAmount, COALESCE(r.havePayment, 0) havePayment, COALESCE(k.chargeAmount, 0) chargeAmount,
  COALESCE(c.FMARGINMONEY, 0) - COALESCE(r.paymentAmount, 0) - COALESCE(k.chargeAmount, 0) balance FROM TCONTRACT c
  LEFT JOIN (SELECT contractId, SUM(paymentAmount) paymentAmount, SUM(havePayment) havePayment FROM VIEW_CONTRACTPAYMENTINFO
  WHERE inExpenseProperty = 84 GROUP BY contractId) r ON r.contractId = c.FOID
  LEFT JOIN (SELECT FCONTRACT, SUM(FAPPLYCHARGEMONEY) chargeAmount FROM TCHARGEBACKMONEY WHERE FSTATUS IN (2, 3) GROUP BY FCONTRACT) k ON k.FCONTRACT = c.FOID;
-- contract product lines with what effective settlements, progress settlements, orders and checks took of them
CREATE VIEW IF NOT EXISTS VIEW_CONTRACTPRODUCTLINEINFO AS SELECT l.FPARENT contractOid, CASE WHEN l.FCONTRACT THEN 1 ELSE 0 END contract,
  l.FDELIVERYTYPE deliveryType, l.FPRODUCT productOid, s.FNAME productName, l.FUNIT unitOid, u.FNAME unit, u.FSCALE unitScale,
  CASE WHEN l.FSPECIFYBRAND THEN 1 ELSE 0 END specifybrand, l.FSPECIFICATION specification, CASE WHEN l.FCHECKPRICE THEN 1 ELSE 0 END checkPrice,
  l.FUNITPRICE contractUnitPrice, l.FCOUNT contractCount, l.FTOTALPRICE contractAmount,
  COALESCE((SELECT SUM(x.FCOUNT) FROM TCONTRACTSETTLEMENTPRODUCTLINE x JOIN TCONTRACTSETTLEMENTV h ON h.FOID = x.FPARENT
    WHERE h.FCONTRACT = l.FPARENT AND h.FSTATUS = 3 AND x.FPRODUCT = l.FPRODUCT), 0) settlementCount,
  COALESCE((SELECT SUM(x.FSETTLEMENTMONEY) FROM TCONTRACTSETTLEMENTPRODUCTLINE x JOIN TCONTRACTSETTLEMENTV h ON h.FOID = x.FPARENT
    WHERE h.FCONTRACT = l.FPARENT AND h.FSTATUS = 3 AND x.FPRODUCT = l.FPRODUCT), 0) settlementAmount,
  COALESCE((SELECT SUM(x.FCOUNT) FROM TCONTRACTPROGRESSSETTLEPRODUCTLINE x JOIN TCONTRACTPROGRESSSETTLEMENT h ON h.FOID = x.FPARENT
    WHERE h.FCONTRACT = l.FPARENT AND h.FSTATUS = 3 AND x.FPRODUCT = l.FPRODUCT), 0) progressCount,
  COALESCE((SELECT SUM(x.FTOTALPRICE) FROM TCONTRACTPROGRESSSETTLEPRODUCTLINE x JOIN TCONTRACTPROGRESSSETTLEMENT h ON h.FOID = x.FPARENT
    WHERE h.FCONTRACT = l.FPARENT AND h.FSTATUS = 3 AND x.FPRODUCT = l.FPRODUCT), 0) progressAmount,
  COALESCE((SELECT SUM(x.FAMOUNT) FROM TSTUFFDEVICEORDERDETAIL x JOIN TSTUFFDEVICEORDER h ON h.FOID = x.FPARENT
    WHERE h.FCOMPACTSTUFFID = l.FPARENT AND h.FSTATUS = 3 AND x.FSUPPLYNAME = l.FPRODUCT), 0) orderCount,
  COALESCE((SELECT SUM(x.FTOTAL) FROM TSTUFFDEVICEORDERDETAIL x JOIN TSTUFFDEVICEORDER h ON h.FOID = x.FPARENT
    WHERE h.FCOMPACTSTUFFID = l.FPARENT AND h.FSTATUS = 3 AND x.FSUPPLYNAME = l.FPRODUCT), 0) orderAmount,
  COALESCE((SELECT SUM(x.FCHECKAMOUNT) FROM TSTUFFDEVICECHECKDETAIL x JOIN TSTUFFDEVICECHECK h ON h.FOID = x.FPARENT
    WHERE h.FCOMPACTID = l.FPARENT AND h.FSTATUS = 3 AND x.FSUPPLYNAME = l.FPRODUCT), 0) checkCount,
  COALESCE((SELECT SUM(x.FTOTALMONEY) FROM TSTUFFDEVICECHECKDETAIL x JOIN TSTUFFDEVICECHECK h ON h.FOID = x.FPARENT
    WHERE h.FCOMPACTID = l.FPARENT AND h.FSTATUS = 3 AND x.FSUPPLYNAME = l.FPRODUCT), 0) checkAmount
  FROM TCONTRACTPRODUCTLINE l LEFT JOIN TSUPPLY s ON s.FOID = l.FPRODUCT LEFT JOIN TMEASUREUNIT u ON u.FOID = l.FUNIT;
-- The contract's payment terms: A_ContractRegisterMain edits them in a grid of the lines' sub-class item (getEditDetailProperty,
-- detailRowEdit) that its getTableMUIItem takes from the screen's first UI of type 1, of any class; with none the grid had no
-- column, so a term's fields were never set and the save refused it (付款条款的款项名称不能为空): a UI of type 1 of the line
-- class (not the main one; the contract keeps no UI, so its form shows its properties as before) holding the sub-class item of
-- contractPaymentItems, a column per line property (as 015's detail lines; the money name, a reference, in a picker column; the
-- payment date in a date column: as a text column the grid left it unset).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractPaymentItems', 'ContractPaymentItems', 'ContractPaymentItems', 1, 0, 1, 'MC_ContractPaymentItems', 'MUM_A_ContractRegister');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractPaymentItems', 'contractPaymentItems', 1, 'contractPaymentItems', 'contractPaymentItems', 0, 0, 4,
'MPR_Contract_contractPaymentItems', 0, 1, 0, 0, 0, 'MUI_ContractPaymentItems');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractPaymentItems_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentItems' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractPaymentItems_', FCODE), CONCAT('MUII_ContractPaymentItems_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0,
'MUII_ContractPaymentItems' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentItems' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- An alteration's payment terms: A_ContractAlterationMain edits them in a grid of the lines' sub-class item of the screen's UIs
-- (getEditDetailProperty, detailRowEdit, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had no
-- column, so a term's fields were never set (the approval copies the terms to the contract's): a detail UI of the line class
-- holding the sub-class item of contractAlterationVPaymentLine, a column per line property (the money name in a picker column,
-- the planned date in a date column: as a text column the grid left it unset).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractAlterationVPaymentLine', 'ContractAlterationVPaymentLine', 'ContractAlterationVPaymentLine', 1, 0, 2, 'MC_ContractAlterationVPaymentLine',
'MUM_A_ContractAlteration');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractAlterationVPaymentLine', 'contractAlterationVPaymentLine', 1, 'contractAlterationVPaymentLine', 'contractAlterationVPaymentLine', 0, 0, 4,
'MPR_ContractAlterationV_contractAlterationVPaymentLine', 0, 1, 0, 0, 0, 'MUI_ContractAlterationVPaymentLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractAlterationVPaymentLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterationVPaymentLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractAlterationVPaymentLine_', FCODE), CONCAT('MUII_ContractAlterationVPaymentLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractAlterationVPaymentLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterationVPaymentLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A payment plan's subject lines: A_ContractPaymentPlanMain edits them in a grid of the lines' sub-class item of the screen's
-- UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had no column, so
-- a line's fields were never set: a detail UI of the line class holding the sub-class item of contractPaymentPlanVSubjectLine,
-- a column per stored line property (references in a picker column, as for the contract's terms).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractPaymentPlanVSubjectLine', 'ContractPaymentPlanVSubjectLine', 'ContractPaymentPlanVSubjectLine', 1, 0, 2,
'MC_ContractPaymentPlanVSubjectLine', 'MUM_A_ContractPaymentPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractPaymentPlanVSubjectLine', 'contractPaymentPlanVSubjectLine', 1, 'contractPaymentPlanVSubjectLine', 'contractPaymentPlanVSubjectLine', 0, 0, 4,
'MPR_ContractPaymentPlanV_contractPaymentPlanVSubjectLine', 0, 1, 0, 0, 0, 'MUI_ContractPaymentPlanVSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractPaymentPlanVSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentPlanVSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractPaymentPlanVSubjectLine_', FCODE), CONCAT('MUII_ContractPaymentPlanVSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractPaymentPlanVSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentPlanVSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A progress settlement's subject lines: A_ContractProgressSettlementMain edits them in a grid of the lines' sub-class item of
-- the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had
-- no column, so a line's fields were never set: a detail UI of the line class holding the sub-class item of
-- contractProgressSubjectLine, a column per stored line property (references in a picker column, as for the plan's lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractProgressSubjectLine', 'ContractProgressSubjectLine', 'ContractProgressSubjectLine', 1, 0, 2,
'MC_ContractProgressSubjectLine', 'MUM_A_ContractProgressSettlement');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractProgressSubjectLine', 'contractProgressSubjectLine', 1, 'contractProgressSubjectLine', 'contractProgressSubjectLine', 0, 0, 4,
'MPR_ContractProgressSettlement_contractProgressSubjectLine', 0, 1, 0, 0, 0, 'MUI_ContractProgressSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractProgressSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractProgressSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractProgressSubjectLine_', FCODE), CONCAT('MUII_ContractProgressSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractProgressSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractProgressSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A schedule settlement's subject lines: A_ContractScheduleSettlementMain edits them in a grid of the lines' sub-class item of
-- the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had
-- no column, so a line's fields were never set: a detail UI of the line class holding the sub-class item of
-- contractSettlementVSubjectLine, a column per stored line property (references in a picker column, as for the plan's lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractSettlementVSubjectLine', 'ContractSettlementVSubjectLine', 'ContractSettlementVSubjectLine', 1, 0, 2,
'MC_ContractSettlementVSubjectLine', 'MUM_A_ContractScheduleSettlement');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractSettlementVSubjectLine', 'contractSettlementVSubjectLine', 1, 'contractSettlementVSubjectLine', 'contractSettlementVSubjectLine', 0, 0, 4,
'MPR_ContractSettlementV_contractSettlementVSubjectLine', 0, 1, 0, 0, 0, 'MUI_ContractSettlementVSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractSettlementVSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractSettlementVSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractSettlementVSubjectLine_', FCODE), CONCAT('MUII_ContractSettlementVSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractSettlementVSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractSettlementVSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A progress settlement's product lines: A_ContractProgressSettlementMain edits them in a grid of the lines' sub-class item of
-- the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had
-- no column, so a line's fields were never set: a detail UI of the line class holding the sub-class item of
-- contractProgressSettleProductLine, a column per stored line property (references in a picker column, as for the plan's lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractProgressSettleProductLine', 'ContractProgressSettleProductLine', 'ContractProgressSettleProductLine', 1, 0, 2,
'MC_ContractProgressSettleProductLine', 'MUM_A_ContractProgressSettlement');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractProgressSettleProductLine', 'contractProgressSettleProductLine', 1, 'contractProgressSettleProductLine', 'contractProgressSettleProductLine', 0, 0, 4,
'MPR_ContractProgressSettlement_contractProgressSettleProductLine', 0, 1, 0, 0, 0, 'MUI_ContractProgressSettleProductLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractProgressSettleProductLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractProgressSettleProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractProgressSettleProductLine_', FCODE), CONCAT('MUII_ContractProgressSettleProductLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractProgressSettleProductLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractProgressSettleProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A schedule settlement's product lines: A_ContractScheduleSettlementMain edits them in a grid of the lines' sub-class item of
-- the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had
-- no column, so a line's fields were never set: a detail UI of the line class holding the sub-class item of
-- contractSettlementProductLine, a column per stored line property (references in a picker column, as for the plan's lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractSettlementProductLine', 'ContractSettlementProductLine', 'ContractSettlementProductLine', 1, 0, 2,
'MC_ContractSettlementProductLine', 'MUM_A_ContractScheduleSettlement');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractSettlementProductLine', 'contractSettlementProductLine', 1, 'contractSettlementProductLine', 'contractSettlementProductLine', 0, 0, 4,
'MPR_ContractSettlementV_contractSettlementProductLine', 0, 1, 0, 0, 0, 'MUI_ContractSettlementProductLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractSettlementProductLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractSettlementProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractSettlementProductLine_', FCODE), CONCAT('MUII_ContractSettlementProductLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractSettlementProductLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractSettlementProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- An alteration's subject lines: A_ContractAlterationMain edits them in a grid of the lines' sub-class item of the screen's
-- UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had no column, so
-- a line's fields were never set: a detail UI of the line class holding the sub-class item of contractAlterationVSubjectLine,
-- a column per stored line property (references in a picker column, as for its payment terms).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractAlterationVSubjectLine', 'ContractAlterationVSubjectLine', 'ContractAlterationVSubjectLine', 1, 0, 2,
'MC_ContractAlterationVSubjectLine', 'MUM_A_ContractAlteration');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractAlterationVSubjectLine', 'contractAlterationVSubjectLine', 1, 'contractAlterationVSubjectLine', 'contractAlterationVSubjectLine', 0, 0, 4,
'MPR_ContractAlterationV_contractAlterationVSubjectLine', 0, 1, 0, 0, 0, 'MUI_ContractAlterationVSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractAlterationVSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterationVSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractAlterationVSubjectLine_', FCODE), CONCAT('MUII_ContractAlterationVSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractAlterationVSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterationVSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A monthly fund plan's lines: A_ContractMonthFinancingMain edits them in a grid of the lines' sub-class item of the screen's
-- UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2), a contract chosen in each line's
-- picker; with none the grid had no column, so a line's fields were never set: a detail UI of the line class holding the
-- sub-class item of contractMonthFinancingVLine, a column per stored line property (references in a picker column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractMonthFinancingVLine', 'ContractMonthFinancingVLine', 'ContractMonthFinancingVLine', 1, 0, 2,
'MC_ContractMonthFinancingVLine', 'MUM_A_ContractMonthFinancing');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractMonthFinancingVLine', 'contractMonthFinancingVLine', 1, 'contractMonthFinancingVLine', 'contractMonthFinancingVLine', 0, 0, 4,
'MPR_ContractMonthFinancingV_contractMonthFinancingVLine', 0, 1, 0, 0, 0, 'MUI_ContractMonthFinancingVLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractMonthFinancingVLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractMonthFinancingVLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractMonthFinancingVLine_', FCODE), CONCAT('MUII_ContractMonthFinancingVLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractMonthFinancingVLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractMonthFinancingVLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- An annual fund plan's lines: ContractYearFinancingMain edits them in a grid of the lines' sub-class item of the screen's
-- UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2), a subject chosen in each line's
-- picker; with none the grid had no column, so a line's fields were never set and the save refused every line
-- (明细行中科目不能为空): a detail UI of the line class holding the sub-class item of contractYearFinancingLine, a column per
-- stored line property (references in a picker column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractYearFinancingLine', 'ContractYearFinancingLine', 'ContractYearFinancingLine', 1, 0, 2,
'MC_ContractYearFinancingLine', 'MUM_ContractYearFinancing');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractYearFinancingLine', 'contractYearFinancingLine', 1, 'contractYearFinancingLine', 'contractYearFinancingLine', 0, 0, 4,
'MPR_ContractYearFinancing_contractYearFinancingLine', 0, 1, 0, 0, 0, 'MUI_ContractYearFinancingLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractYearFinancingLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractYearFinancingLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractYearFinancingLine_', FCODE), CONCAT('MUII_ContractYearFinancingLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractYearFinancingLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractYearFinancingLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- An un-progress settlement's subject and product lines: A_ContractUnProgressSettlementMain edits them in grids of the lines'
-- sub-class items of the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with
-- none the grids had no column, so a line's fields were never set: a detail UI of each line class holding the sub-class item
-- of its header property, a column per stored line property (as for the progress settlement's lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractUnProgressSettlSubjectLine', 'ContractUnProgressSettlSubjectLine', 'ContractUnProgressSettlSubjectLine', 1, 0, 2,
'MC_ContractUnProgressSettlSubjectLine', 'MUM_A_ContractUnProgressSettlement');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractUnProgressSettlSubjectLine', 'contractUnProgressSettlSubjectLine', 1, 'contractUnProgressSettlSubjectLine', 'contractUnProgressSettlSubjectLine', 0, 0, 4,
'MPR_ContractUnProgressSettlement_contractUnProgressSettlSubjectLine', 0, 1, 0, 0, 0, 'MUI_ContractUnProgressSettlSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractUnProgressSettlSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractUnProgressSettlSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractUnProgressSettlSubjectLine_', FCODE), CONCAT('MUII_ContractUnProgressSettlSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractUnProgressSettlSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractUnProgressSettlSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractUnProgressProductLine', 'ContractUnProgressProductLine', 'ContractUnProgressProductLine', 1, 0, 2,
'MC_ContractUnProgressProductLine', 'MUM_A_ContractUnProgressSettlement');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractUnProgressProductLine', 'contractUnProgressProductLine', 1, 'contractUnProgressProductLine', 'contractUnProgressProductLine', 0, 0, 4,
'MPR_ContractUnProgressSettlement_contractUnProgressProductLine', 0, 1, 0, 0, 0, 'MUI_ContractUnProgressProductLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractUnProgressProductLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractUnProgressProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractUnProgressProductLine_', FCODE), CONCAT('MUII_ContractUnProgressProductLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractUnProgressProductLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractUnProgressProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- An alteration settlement's subject lines: A_ContractAlterationSettlementMain edits them in a grid of the lines' sub-class
-- item of the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the
-- grid had no column, so a line's fields were never set: a detail UI of the line class holding the sub-class item of
-- contractAlterationSettlementSubjectLine, a column per stored line property (as for the alteration's own subject lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractAlterSettleSubjectLine', 'ContractAlterationSettlementSubjectLine', 'ContractAlterationSettlementSubjectLine', 1, 0, 2,
'MC_ContractAlterationSettlementSubjectLine', 'MUM_A_ContractAlterationSettlement');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractAlterSettleSubjectLine', 'contractAlterationSettlementSubjectLine', 1, 'contractAlterationSettlementSubjectLine', 'contractAlterationSettlementSubjectLine', 0, 0, 4,
'MPR_ContractAlterationSettlement_contractAlterationSettlementSubjectLine', 0, 1, 0, 0, 0, 'MUI_ContractAlterSettleSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractAlterSettleSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterationSettlementSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractAlterSettleSubjectLine_', FCODE), CONCAT('MUII_ContractAlterSettleSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractAlterSettleSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterationSettlementSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A final account's product lines: A_ContractFinalAccountsMain edits them in a grid of the lines' sub-class item of the
-- screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid had no
-- column and its rows no oid, so a line's fields were never set: a detail UI of the line class holding the sub-class item
-- of contractFinalProductLine, a column per stored line property (as for the settlements' product lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractFinalProductLine', 'ContractFinalProductLine', 'ContractFinalProductLine', 1, 0, 2,
'MC_ContractFinalProductLine', 'MUM_A_ContractFinalAccounts');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractFinalProductLine', 'contractFinalProductLine', 1, 'contractFinalProductLine', 'contractFinalProductLine', 0, 0, 4,
'MPR_ContractFinalAccountsV_contractFinalProductLine', 0, 1, 0, 0, 0, 'MUI_ContractFinalProductLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractFinalProductLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractFinalProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractFinalProductLine_', FCODE), CONCAT('MUII_ContractFinalProductLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractFinalProductLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractFinalProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A payment plan's invoice lines: A_ContractPaymentPlanMain edits them in a grid of the lines' sub-class item of the screen's
-- UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2), each invoice's number, date and
-- money entered there; with none the grid had no column, so a line's fields were never set: a detail UI of the line class
-- holding the sub-class item of contractPaymentInvoiceLine, a column per stored line property (as for its subject lines; the
-- invoice's date in a date column: as a text column the grid left it unset).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractPaymentInvoiceLine', 'ContractPaymentInvoiceLine', 'ContractPaymentInvoiceLine', 1, 0, 2,
'MC_ContractPaymentInvoiceLine', 'MUM_A_ContractPaymentPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractPaymentInvoiceLine', 'contractPaymentInvoiceLine', 1, 'contractPaymentInvoiceLine', 'contractPaymentInvoiceLine', 0, 0, 4,
'MPR_ContractPaymentPlanV_contractPaymentInvoiceLine', 0, 1, 0, 0, 0, 'MUI_ContractPaymentInvoiceLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractPaymentInvoiceLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentInvoiceLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractPaymentInvoiceLine_', FCODE), CONCAT('MUII_ContractPaymentInvoiceLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractPaymentInvoiceLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentInvoiceLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- An alteration estimate's subject lines: A_ContractAlterationEstimateMain edits them in a grid of the lines' sub-class item
-- of the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid
-- had no column, so a line's fields were never set: a detail UI of the line class holding the sub-class item of
-- contractAlterationEstSubjectLine, a column per stored line property (as for the alteration's subject lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractAlterationEstSubjectLine', 'ContractAlterationEstSubjectLine', 'ContractAlterationEstSubjectLine', 1, 0, 2,
'MC_ContractAlterationEstSubjectLine', 'MUM_A_ContractAlterationEstimate');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractAlterationEstSubjectLine', 'contractAlterationEstSubjectLine', 1, 'contractAlterationEstSubjectLine', 'contractAlterationEstSubjectLine', 0, 0, 4,
'MPR_ContractAlterationEstimate_contractAlterationEstSubjectLine', 0, 1, 0, 0, 0, 'MUI_ContractAlterationEstSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractAlterationEstSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterationEstSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractAlterationEstSubjectLine_', FCODE), CONCAT('MUII_ContractAlterationEstSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractAlterationEstSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterationEstSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A contract's product lines: A_ContractRegisterMain edits them in a grid (getEditDetailProperty, addBFPTableDefaultValue of
-- deliveryType) whose columns its getTableMUIItem takes from the sub-class item of the screen's first UI of type 1, the one of
-- its payment terms, and that UI held none of contractProductLine, so the grid had no column and a posted line's fields were
-- never set: the sub-class item of contractProductLine in that UI, a column per stored line property (references in a picker
-- column, as for the terms).
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractProductLine', 'contractProductLine', 1, 'contractProductLine', 'contractProductLine', 0, 0, 4,
'MPR_Contract_contractProductLine', 0, 1, 0, 0, 0, 'MUI_ContractPaymentItems');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractProductLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractProductLine_', FCODE), CONCAT('MUII_ContractProductLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractProductLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractProductLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A payment plan's fund-plan lines: with fund-plan control on (whetherCheckFinancingV) A_ContractPaymentPlanMain makes them
-- from the month plans (paymentPlanOAmountChange, changeContract) and edits them in a grid of the lines' sub-class item of
-- the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2), each line's money set
-- there; with none the grid had no column, its rows no oid, so the save dropped every line: a detail UI of the line class
-- holding the sub-class item of monthBudgetPlanline, a column per stored line property (as for its subject lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_MonthBudgetPlanline', 'MonthBudgetPlanline', 'MonthBudgetPlanline', 1, 0, 2,
'MC_MonthBudgetPlanline', 'MUM_A_ContractPaymentPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_MonthBudgetPlanline', 'monthBudgetPlanline', 1, 'monthBudgetPlanline', 'monthBudgetPlanline', 0, 0, 4,
'MPR_ContractPaymentPlanV_monthBudgetPlanline', 0, 1, 0, 0, 0, 'MUI_MonthBudgetPlanline');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_MonthBudgetPlanline_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_MonthBudgetPlanline' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_MonthBudgetPlanline_', FCODE), CONCAT('MUII_MonthBudgetPlanline_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_MonthBudgetPlanline' FROM TMPROPERTY
WHERE FMCLASS = 'MC_MonthBudgetPlanline' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A department's month plan lines: BudgetPlanMDMain lists the lines entered in their detail form in a grid of the lines'
-- sub-class item of the screen's UIs (getEditDetailProperty, getTableMUIItem, UIs of type 1 or 2), and the plan's save takes
-- them from that grid's rows; with none the grid had no column, its rows no oid, so the save dropped every line: a detail UI
-- of the line class holding the sub-class item of budgetPlanMDLine, a column per stored line property (references in a
-- picker column, dates in a date column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_BudgetPlanMDLine', 'BudgetPlanMDLine', 'BudgetPlanMDLine', 1, 0, 2, 'MC_BudgetPlanMDLine', 'MUM_BudgetPlanMD');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BudgetPlanMDLine', 'budgetPlanMDLine', 1, 'budgetPlanMDLine', 'budgetPlanMDLine', 0, 0, 4,
'MPR_BudgetPlanMD_budgetPlanMDLine', 0, 1, 0, 0, 0, 'MUI_BudgetPlanMDLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BudgetPlanMDLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMDLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BudgetPlanMDLine_', FCODE), CONCAT('MUII_BudgetPlanMDLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BudgetPlanMDLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMDLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A company's month plan lines: BudgetPlanMCMain lists the lines entered in their detail form (or collected from the
-- departments' plans) in a grid of the lines' sub-class item of the screen's UIs (getEditDetailProperty, getTableMUIItem, UIs
-- of type 1 or 2), and the plan's save takes them from that grid's rows; with none the grid had no column, its rows no oid, so
-- the save dropped every line: a detail UI of the line class holding the sub-class item of budgetPlanMCLine, a column per
-- stored line property (as for the department's plan lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_BudgetPlanMCLine', 'BudgetPlanMCLine', 'BudgetPlanMCLine', 1, 0, 2, 'MC_BudgetPlanMCLine', 'MUM_BudgetPlanMC');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BudgetPlanMCLine', 'budgetPlanMCLine', 1, 'budgetPlanMCLine', 'budgetPlanMCLine', 0, 0, 4,
'MPR_BudgetPlanMC_budgetPlanMCLine', 0, 1, 0, 0, 0, 'MUI_BudgetPlanMCLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BudgetPlanMCLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMCLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BudgetPlanMCLine_', FCODE), CONCAT('MUII_BudgetPlanMCLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BudgetPlanMCLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMCLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- The same lines on the screen that verifies a company's month plan: MonthBudgetPlanVerifyMain edits them in the same kind of
-- grid (the review money set there) and its budgetPlanMC_save takes them from that grid's rows: a detail UI of the line class on
-- this screen too.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_MonthBudgetPlanVerifyLine', 'BudgetPlanMCLine', 'BudgetPlanMCLine', 1, 0, 2, 'MC_BudgetPlanMCLine', 'MUM_MonthBudgetPlanVerify');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_MonthBudgetPlanVerifyLine', 'budgetPlanMCLine', 1, 'budgetPlanMCLine', 'budgetPlanMCLine', 0, 0, 4,
'MPR_BudgetPlanMC_budgetPlanMCLine', 0, 1, 0, 0, 0, 'MUI_MonthBudgetPlanVerifyLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_MonthBudgetPlanVerifyLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMCLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_MonthBudgetPlanVerifyLine_', FCODE), CONCAT('MUII_MonthBudgetPlanVerifyLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_MonthBudgetPlanVerifyLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMCLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A department's month plan line's subjects (monthFinancingRequiredSubject on): the subjects taken into the line's form are
-- listed in a grid of the sub-class item budgetPlanSubjectLine of the screen's UIs (getEditDetailProperty
-- budgetPlanMDLine.budgetPlanSubjectLine), and the line's saveDetail takes them from that grid's rows; with none the grid had
-- no column, its rows no oid, so the line's save lost the subjects' amounts and refused the line: a detail UI of the subject
-- line class holding that sub-class item, a column per stored subject line property but assignMoney and costAmount, which
-- are the amount under other names (a column of each would set the amount again from its own cell).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_BudgetPlanSubjectLine', 'BudgetPlanSubjectLine', 'BudgetPlanSubjectLine', 1, 0, 2, 'MC_BudgetPlanSubjectLine', 'MUM_BudgetPlanMD');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BudgetPlanSubjectLine', 'budgetPlanSubjectLine', 1, 'budgetPlanSubjectLine', 'budgetPlanSubjectLine', 0, 0, 4,
'MPR_BudgetPlanMDLine_budgetPlanSubjectLine', 0, 1, 0, 0, 0, 'MUI_BudgetPlanSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BudgetPlanSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'costAmount');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BudgetPlanSubjectLine_', FCODE), CONCAT('MUII_BudgetPlanSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BudgetPlanSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'costAmount');
-- A company's month plan line's subjects (monthFinancingRequiredSubject on): listed in the line's form in a grid of the
-- sub-class item budgetPlanMCSubjectLine of the screen's UIs (getEditDetailProperty budgetPlanMCLine.budgetPlanMCSubjectLine),
-- and the line's saveDetail takes them from that grid's rows; with none the grid had no column, its rows no oid, so the line's
-- save dropped its subject lines: a detail UI of the subject line class holding that sub-class item, a column per stored
-- subject line property.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_BudgetPlanMCSubjectLine', 'BudgetPlanMCSubjectLine', 'BudgetPlanMCSubjectLine', 1, 0, 2, 'MC_BudgetPlanMCSubjectLine', 'MUM_BudgetPlanMC');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BudgetPlanMCSubjectLine', 'budgetPlanMCSubjectLine', 1, 'budgetPlanMCSubjectLine', 'budgetPlanMCSubjectLine', 0, 0, 4,
'MPR_BudgetPlanMCLine_budgetPlanMCSubjectLine', 0, 1, 0, 0, 0, 'MUI_BudgetPlanMCSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BudgetPlanMCSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMCSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BudgetPlanMCSubjectLine_', FCODE), CONCAT('MUII_BudgetPlanMCSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BudgetPlanMCSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMCSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- The same subject lines on the screen where the company's month plan is verified (MonthBudgetPlanVerifyMain, the same
-- editable grids): a detail UI of the subject line class holding the sub-class item budgetPlanMCSubjectLine.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_MonthBudgetPlanVerifySubject', 'BudgetPlanMCSubjectLine', 'BudgetPlanMCSubjectLine', 1, 0, 2, 'MC_BudgetPlanMCSubjectLine',
'MUM_MonthBudgetPlanVerify');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_MonthBudgetPlanVerifySubject', 'budgetPlanMCSubjectLine', 1, 'budgetPlanMCSubjectLine', 'budgetPlanMCSubjectLine', 0, 0, 4,
'MPR_BudgetPlanMCLine_budgetPlanMCSubjectLine', 0, 1, 0, 0, 0, 'MUI_MonthBudgetPlanVerifySubject');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_MonthBudgetPlanVerifySubject_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMCSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_MonthBudgetPlanVerifySubject_', FCODE), CONCAT('MUII_MonthBudgetPlanVerifySubject_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_MonthBudgetPlanVerifySubject' FROM TMPROPERTY
WHERE FMCLASS = 'MC_BudgetPlanMCSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A contract's subject lines (entered in their detail form) and its inquiry lines: A_ContractRegisterMain lists them in grids
-- (getEditDetailProperty) whose columns its getTableMUIItem takes from the sub-class items of the screen's first UI of type 1,
-- the one of its payment terms, which held neither, so the grids had no column and their rows no oid ([{}] for a subject line),
-- and the header's save, posting the grids' rows back, dropped every line (HdCompatibleEditMain.parseJqGridDatas) and was
-- refused (科目金额之和不等于合同金额,请核实): the sub-class items of subjectLine and inquiryPricePurchasingLine in that UI, a
-- column per stored line property (references in a picker column, dates in a date column) but assignMoney, unAssignMoney and
-- number, which are the amount, the unassigned money and the quantity under other names (a column of each would set them
-- again from its own cell).
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_SubjectLine', 'subjectLine', 1, 'subjectLine', 'subjectLine', 0, 0, 4,
'MPR_Contract_subjectLine', 0, 1, 0, 0, 0, 'MUI_ContractPaymentItems');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_SubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_SubjectLine_', FCODE), CONCAT('MUII_SubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_SubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_InquiryPricePurchasingLine', 'inquiryPricePurchasingLine', 1, 'inquiryPricePurchasingLine', 'inquiryPricePurchasingLine', 0, 0, 4,
'MPR_Contract_inquiryPricePurchasingLine', 0, 1, 0, 0, 0, 'MUI_ContractPaymentItems');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_InquiryPricePurchasingLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_InquiryPricePurchasingLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_InquiryPricePurchasingLine_', FCODE), CONCAT('MUII_InquiryPricePurchasingLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_InquiryPricePurchasingLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_InquiryPricePurchasingLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- The same subject lines on the other screens of contracts (A_ContractSuperMain and its ContractSignetMain, ContractDossierMain,
-- A_ContractAuthorizeMain: getEditDetailProperty subjectLine, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2), whose
-- header's save dropped them as well: a detail UI of the line class on each, holding the sub-class item of subjectLine.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractSuperSubjectLine', 'SubjectLine', 'SubjectLine', 1, 0, 2, 'MC_SubjectLine', 'MUM_A_ContractSuper');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractSuperSubjectLine', 'subjectLine', 1, 'subjectLine', 'subjectLine', 0, 0, 4,
'MPR_Contract_subjectLine', 0, 1, 0, 0, 0, 'MUI_ContractSuperSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractSuperSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractSuperSubjectLine_', FCODE), CONCAT('MUII_ContractSuperSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractSuperSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractSignetSubjectLine', 'SubjectLine', 'SubjectLine', 1, 0, 2, 'MC_SubjectLine', 'MUM_ContractSignet');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractSignetSubjectLine', 'subjectLine', 1, 'subjectLine', 'subjectLine', 0, 0, 4,
'MPR_Contract_subjectLine', 0, 1, 0, 0, 0, 'MUI_ContractSignetSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractSignetSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractSignetSubjectLine_', FCODE), CONCAT('MUII_ContractSignetSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractSignetSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractDossierSubjectLine', 'SubjectLine', 'SubjectLine', 1, 0, 2, 'MC_SubjectLine', 'MUM_ContractDossier');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractDossierSubjectLine', 'subjectLine', 1, 'subjectLine', 'subjectLine', 0, 0, 4,
'MPR_Contract_subjectLine', 0, 1, 0, 0, 0, 'MUI_ContractDossierSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractDossierSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractDossierSubjectLine_', FCODE), CONCAT('MUII_ContractDossierSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractDossierSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractAuthorizeSubjectLine', 'SubjectLine', 'SubjectLine', 1, 0, 2, 'MC_SubjectLine', 'MUM_A_ContractAuthorize');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractAuthorizeSubjectLine', 'subjectLine', 1, 'subjectLine', 'subjectLine', 0, 0, 4,
'MPR_Contract_subjectLine', 0, 1, 0, 0, 0, 'MUI_ContractAuthorizeSubjectLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractAuthorizeSubjectLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractAuthorizeSubjectLine_', FCODE), CONCAT('MUII_ContractAuthorizeSubjectLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractAuthorizeSubjectLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'assignMoney', 'unAssignMoney', 'number');
-- A non-contract cost's lines (entered in their detail form): A_NonContractRegisterMain lists them in a grid of the lines'
-- sub-class item of the screen's UIs (getEditDetailProperty nonContractCostLine, HdCompatibleEditMain.getTableMUIItem, UIs of
-- type 1 or 2), whose rows the header's save posts back; with none the grid had no column and its rows no oid, so the save
-- dropped every line: a detail UI of the line class holding that sub-class item, a column per stored line property. The
-- line's cost type (paymentKind) is a picker column whose relation CostVoucherMain.getTableTitleXML reads for its class (tree,
-- value, properties) whatever class it offers; the relation named none (NPE there, and the screen's create failed): the class
-- and shown property of the header's cost type relation (MR_NonContractCost_paymentKind).
UPDATE TMRELATION SET FMCLASS = 'MC_CostsType', FMPROPERTY = 'MPR_CostsType_name' WHERE FOID = 'MR_NonContractCostLine_paymentKind';
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_NonContractCostLine', 'NonContractCostLine', 'NonContractCostLine', 1, 0, 2, 'MC_NonContractCostLine', 'MUM_A_NonContractRegister');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_NonContractCostLine', 'nonContractCostLine', 1, 'nonContractCostLine', 'nonContractCostLine', 0, 0, 4,
'MPR_NonContractCost_nonContractCostLine', 0, 1, 0, 0, 0, 'MUI_NonContractCostLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_NonContractCostLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_NonContractCostLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_NonContractCostLine_', FCODE), CONCAT('MUII_NonContractCostLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_NonContractCostLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_NonContractCostLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A contract's payment terms on the dossier's screen (ContractDossierMain, getEditDetailProperty contractPaymentItems), whose
-- header's save dropped them as well: a detail UI of the line class holding that sub-class item; the terms' boolean property
-- (buckleInAdvance) takes the part's boolean data type with a check box column (12), since as a text column a posted "false"
-- was set as true (JqGridUtils.setValue, OGNL).
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_014_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_014_boolean' WHERE FOID = 'MPR_ContractPaymentItems_buckleInAdvance';
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractDossierPaymentItems', 'ContractPaymentItems', 'ContractPaymentItems', 1, 0, 2, 'MC_ContractPaymentItems', 'MUM_ContractDossier');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractDossierPaymentItems', 'contractPaymentItems', 1, 'contractPaymentItems', 'contractPaymentItems', 0, 0, 4,
'MPR_Contract_contractPaymentItems', 0, 1, 0, 0, 0, 'MUI_ContractDossierPaymentItems');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractDossierPaymentItems_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 WHEN FMDATATYPE = 'MDT_014_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentItems' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractDossierPaymentItems_', FCODE), CONCAT('MUII_ContractDossierPaymentItems_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractDossierPaymentItems' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentItems' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A progress settlement's alteration lines (contractAlterAtion): A_ContractProgressSettlementMain lists them in a grid of the
-- lines' sub-class item of the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2),
-- whose rows the header's save posts back; with none the grid had no column and its rows no oid, so the save dropped every
-- line: a detail UI of the line class holding that sub-class item, a column per stored line property (as for its subject lines).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ContractAlterAtion', 'ContractAlterAtion', 'ContractAlterAtion', 1, 0, 2, 'MC_ContractAlterAtion', 'MUM_A_ContractProgressSettlement');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ContractAlterAtion', 'contractAlterAtion', 1, 'contractAlterAtion', 'contractAlterAtion', 0, 0, 4,
'MPR_ContractProgressSettlement_contractAlterAtion', 0, 1, 0, 0, 0, 'MUI_ContractAlterAtion');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ContractAlterAtion_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterAtion' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ContractAlterAtion_', FCODE), CONCAT('MUII_ContractAlterAtion_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ContractAlterAtion' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractAlterAtion' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A payment plan's supply orders (supplyOrder): A_ContractPaymentPlanMain lists them in a grid of the lines' sub-class item of
-- the screen's UIs (getEditDetailProperty, HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2), whose rows the header's
-- save posts back; with none the grid had no column and its rows no oid, so the save dropped every order: a detail UI of the
-- line class holding that sub-class item, a column per stored line property (references in a picker column, dates in a date
-- column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_SupplyOrder', 'SupplyOrder', 'SupplyOrder', 1, 0, 2, 'MC_SupplyOrder', 'MUM_A_ContractPaymentPlan');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_SupplyOrder', 'supplyOrder', 1, 'supplyOrder', 'supplyOrder', 0, 0, 4,
'MPR_ContractPaymentPlanV_supplyOrder', 0, 1, 0, 0, 0, 'MUI_SupplyOrder');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_SupplyOrder_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_SupplyOrder' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_SupplyOrder_', FCODE), CONCAT('MUII_SupplyOrder_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_SupplyOrder' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SupplyOrder' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- The same grids on A_ContractPaymentPlanSuper (A_ContractPaymentPlanSuperMain, the plan's screen without the fund plan's
-- controls: getEditDetailProperty monthBudgetPlanline, contractPaymentPlanVSubjectLine, contractPaymentInvoiceLine,
-- supplyOrder), which had no UI of any of the line classes, so its header's save dropped all of them: a detail UI of each line
-- class on that screen; the subject line's flag contractOut takes the part's boolean data type in a check box column (12).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_014_boolean' WHERE FOID = 'MPR_ContractPaymentPlanVSubjectLine_contractOut';
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PPS_MBL', 'MonthBudgetPlanline', 'MonthBudgetPlanline', 1, 0, 2, 'MC_MonthBudgetPlanline', 'MUM_A_ContractPaymentPlanSuper');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PPS_MBL', 'monthBudgetPlanline', 1, 'monthBudgetPlanline', 'monthBudgetPlanline', 0, 0, 4,
'MPR_ContractPaymentPlanV_monthBudgetPlanline', 0, 1, 0, 0, 0, 'MUI_PPS_MBL');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PPS_MBL_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_MonthBudgetPlanline' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PPS_MBL_', FCODE), CONCAT('MUII_PPS_MBL_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_PPS_MBL' FROM TMPROPERTY
WHERE FMCLASS = 'MC_MonthBudgetPlanline' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PPS_PSL', 'ContractPaymentPlanVSubjectLine', 'ContractPaymentPlanVSubjectLine', 1, 0, 2, 'MC_ContractPaymentPlanVSubjectLine', 'MUM_A_ContractPaymentPlanSuper');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PPS_PSL', 'contractPaymentPlanVSubjectLine', 1, 'contractPaymentPlanVSubjectLine', 'contractPaymentPlanVSubjectLine', 0, 0, 4,
'MPR_ContractPaymentPlanV_contractPaymentPlanVSubjectLine', 0, 1, 0, 0, 0, 'MUI_PPS_PSL');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PPS_PSL_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 WHEN FMDATATYPE = 'MDT_014_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentPlanVSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PPS_PSL_', FCODE), CONCAT('MUII_PPS_PSL_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_PPS_PSL' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentPlanVSubjectLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PPS_PIL', 'ContractPaymentInvoiceLine', 'ContractPaymentInvoiceLine', 1, 0, 2, 'MC_ContractPaymentInvoiceLine', 'MUM_A_ContractPaymentPlanSuper');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PPS_PIL', 'contractPaymentInvoiceLine', 1, 'contractPaymentInvoiceLine', 'contractPaymentInvoiceLine', 0, 0, 4,
'MPR_ContractPaymentPlanV_contractPaymentInvoiceLine', 0, 1, 0, 0, 0, 'MUI_PPS_PIL');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PPS_PIL_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentInvoiceLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PPS_PIL_', FCODE), CONCAT('MUII_PPS_PIL_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_PPS_PIL' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ContractPaymentInvoiceLine' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PPS_SO', 'SupplyOrder', 'SupplyOrder', 1, 0, 2, 'MC_SupplyOrder', 'MUM_A_ContractPaymentPlanSuper');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PPS_SO', 'supplyOrder', 1, 'supplyOrder', 'supplyOrder', 0, 0, 4,
'MPR_ContractPaymentPlanV_supplyOrder', 0, 1, 0, 0, 0, 'MUI_PPS_SO');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PPS_SO_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY
WHERE FMCLASS = 'MC_SupplyOrder' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PPS_SO_', FCODE), CONCAT('MUII_PPS_SO_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_PPS_SO' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SupplyOrder' AND FFIELDNAME IS NOT NULL
AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- The part's boolean properties on the screens' older grid items: the payment terms' buckleInAdvance on A_ContractRegister
-- (contractPaymentItems) and the plan's subject lines' contractOut on A_ContractPaymentPlan (contractPaymentPlanVSubjectLine)
-- have the part's boolean data type, but these screens' columns of them were text columns (7), whose posted "false" was set
-- as true (JqGridUtils.setJqGridRowData, OGNL): every grid column of the part's boolean type is a check box column (12).
-- The registration's product lines' flags (contractProductLine: contract, specifyBrand, checkPrice), those of the progress and
-- schedule settlements' product lines, the un-progress settlement's product line's sourceContract and the alteration's payment
-- terms' buckleInAdvance and isRelevance (contractAlterationVPaymentLine) had no data type at all: the part's boolean data type.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_014_boolean' WHERE FOID IN ('MPR_ContractProductLine_contract', 'MPR_ContractProductLine_specifyBrand',
'MPR_ContractProductLine_checkPrice', 'MPR_ContractProgressSettleProductLine_contract', 'MPR_ContractProgressSettleProductLine_specifyBrand',
'MPR_ContractProgressSettleProductLine_checkPrice', 'MPR_ContractSettlementProductLine_contract', 'MPR_ContractSettlementProductLine_specifyBrand',
'MPR_ContractSettlementProductLine_checkPrice', 'MPR_ContractUnProgressProductLine_sourceContract', 'MPR_ContractAlterationVPaymentLine_buckleInAdvance',
'MPR_ContractAlterationVPaymentLine_isRelevance');
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 12 WHERE FMUICOMPONENTTYPECON = 7 AND FOID IN (SELECT FMUIITEM FROM TMSUBPROPERTYITEM)
AND FMPROPERTY IN (SELECT FOID FROM TMPROPERTY WHERE FMDATATYPE = 'MDT_014_boolean');
-- 014 final accounts: the contract's products picked into the lines on the form (A_ContractFinalAccounts.saveContractFinalProductLines,
-- which posts the picked oids and no property) make the product lines with createNewDetailValueObject(): they are the header's
-- composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_ContractFinalAccountsV_contractFinalProductLine';
-- 014 contract registration and schedule settlement: products picked into the lines on the form
-- (A_ContractRegister.saveContractProductLines, A_ContractScheduleSettlement.saveContractSettlementProductLines, no property posted)
-- become ContractProductLineVO / ContractSettlementProductLineVO lines made with createNewDetailValueObject(), so of each header's
-- line properties these are its composite part (HdMain.getDetailMClass); the other lines are made with their class named.
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID IN ('MPR_Contract_contractProductLine', 'MPR_ContractSettlementV_contractSettlementProductLine');
-- 014 alteration estimate's attached files (A_ContractAlterationEstimate, contractAlterationEstimateLine, its attachment property):
-- the lines (AttachmentVO rows; this screen's saveDetail takes every line for a subject line) are a grid of its form (getEditDetailProperty), whose rows the
-- header's save posts back; with no UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem) the grid had no
-- column and its rows no oid, so HdCompatibleEditMain.parseJqGridDatas deleted the stored files: a detail UI of the line class, a
-- column per stored line property but the file's content, voucher and class (no text form), dates as date columns, the flags
-- filing and upload of the part's boolean data type as check boxes (12).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_014_boolean' WHERE FOID IN ('MPR_ContractAlterationEstimateLine_filing', 'MPR_ContractAlterationEstimateLine_upload');
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('A_ContractAlterationEstimate', 'contractAlterationEstimateLine', 'ContractAlterationEstimate', 'ContractAlterationEstimateLine', 'ContractAlterationEstimateLine');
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
-- the reports' operations. A report with operations of its own gets an activity of its own
-- (code = the report's action, its UI main MUM_<report>, function type 1) holding the export as VirtualMain's and its
-- operations (list actions, type 1: query/viewReport.jsp posts the grid's picked rows as oid and oids with the page's
-- conditions; an operation's own parameters are the items of the UI its action names, a table-kind item (4) the picked
-- rows' values of the column its name gives); its menu leaf points at that activity (VirtualMain.getMActivity then takes
-- the activity of the request's activitycode).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_contractCostAccounting', 'contractCostAccounting', '合同核算', 'contractCostAccounting', 0, 0, NULL),
('MAC_showInforDetail', 'showInforDetail', 'showInforDetail', 'showInforDetail', 0, 0, NULL);
-- ContractCostAccounting
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_ContractCostAccounting', 'ContractCostAccounting', 'ContractCostAccounting', 1, 0, 0, 1, 1, 0, 'MUM_ContractCostAccounting');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_ContractCostAccounting_contractCostAccounting', 'ContractCostAccounting_contractCostAccounting', '合同核算', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_ContractCostAccounting_contractCostAccounting_projectId', 'projectId', 1, 'projectId', 'projectId', 7, 0, 0, 'MUI_ContractCostAccounting_contractCostAccounting'),
('MUII_ContractCostAccounting_contractCostAccounting_companyOid', 'companyOid', 1, 'companyOid', 'companyOid', 7, 0, 0, 'MUI_ContractCostAccounting_contractCostAccounting');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_ContractCostAccounting_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_ContractCostAccounting', NULL),
('MAA_ContractCostAccounting_contractCostAccounting', 30, 0, 1, 1, 'MAC_contractCostAccounting', 'MUM_ContractCostAccounting', 'MUI_ContractCostAccounting_contractCostAccounting');
UPDATE TMMENU SET FMACTIVITY = 'MA_ContractCostAccounting' WHERE FOID = 'MENU_ContractCostAccounting';
-- ProjectSubjectCostAnalysis
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_ProjectSubjectCostAnalysis', 'ProjectSubjectCostAnalysis', 'ProjectSubjectCostAnalysis', 1, 0, 0, 1, 1, 0, 'MUM_ProjectSubjectCostAnalysis');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_ProjectSubjectCostAnalysis_showInforDetail', 'ProjectSubjectCostAnalysis_showInforDetail', 'showInforDetail', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_ProjectSubjectCostAnalysis_showInforDetail_struId', 'struId', 1, 'struId', 'struId', 7, 0, 0, 'MUI_ProjectSubjectCostAnalysis_showInforDetail'),
('MUII_ProjectSubjectCostAnalysis_showInforDetail_projectOid', 'projectOid', 1, 'projectOid', 'projectOid', 7, 0, 0, 'MUI_ProjectSubjectCostAnalysis_showInforDetail'),
('MUII_ProjectSubjectCostAnalysis_showInforDetail_type', 'type', 1, 'type', 'type', 7, 0, 0, 'MUI_ProjectSubjectCostAnalysis_showInforDetail');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_ProjectSubjectCostAnalysis_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_ProjectSubjectCostAnalysis', NULL),
('MAA_ProjectSubjectCostAnalysis_showInforDetail', 30, 0, 1, 1, 'MAC_showInforDetail', 'MUM_ProjectSubjectCostAnalysis', 'MUI_ProjectSubjectCostAnalysis_showInforDetail');
UPDATE TMMENU SET FMACTIVITY = 'MA_ProjectSubjectCostAnalysis' WHERE FOID = 'MENU_ProjectSubjectCostAnalysis';
