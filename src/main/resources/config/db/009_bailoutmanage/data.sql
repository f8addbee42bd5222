-- the financing reports' queries (contracts with their drawdowns, repayments and interest; drawdowns,
-- principal repayments, interest payments), written in the financing contract's domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBailoutInfoPage', 'findBailoutInfoPage', '融资合同台账', 3, 'bailoutContractDomain', 'findBailoutInfoPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBailoutInfoPage', 'findBailoutInfoPage', '融资合同台账', 1, 'MAT_FIND', 'MSE_findBailoutInfoPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBailoutToPage', 'findBailoutToPage', '到账明细', 3, 'bailoutContractDomain', 'findBailoutToPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBailoutToPage', 'findBailoutToPage', '到账明细', 1, 'MAT_FIND', 'MSE_findBailoutToPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBailoutBackPage', 'findBailoutBackPage', '还本明细', 3, 'bailoutContractDomain', 'findBailoutBackPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBailoutBackPage', 'findBailoutBackPage', '还本明细', 1, 'MAT_FIND', 'MSE_findBailoutBackPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBailoutPayPage', 'findBailoutPayPage', '还息明细', 3, 'bailoutContractDomain', 'findBailoutPayPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBailoutPayPage', 'findBailoutPayPage', '还息明细', 1, 'MAT_FIND', 'MSE_findBailoutPayPage');

-- the screens' own operations (public methods of their Main) as buttons of their activities;
-- the actions are global by code (MERGE: another part may name the same operation).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_countInterest', 'countInterest', '计息', 'CountInterest', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_A_BailoutInterest_countInterest', 30, 0, 1, 1, 'MAC_countInterest', 'MUM_A_BailoutInterest');

-- an interest payment ticks the interest lines it pays in its grid (its getEditDetailProperty;
-- HdCompatibleEditMain.getTableMUIItem): a UI of the screen holding the lines' sub-class item with the column "this payment",
-- a check box column (12) of the part's boolean data type (as a text column a posted "false" was set as true).
MERGE INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) KEY (FOID) VALUES ('MDT_009_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_009_boolean' WHERE FOID = 'MPR_BailoutPayInterestLine_thisPay';
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_BailoutPayInterest_1', 'A_BailoutPayInterest', '融资还息', 1, 0, 1, 'MC_BailoutPayInterest', 'MUM_A_BailoutPayInterest');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_A_BailoutPayInterest_lines', 'bailoutPayInterestLine', 1, '还息明细', 'bailoutPayInterestLine', 0, 0, 4,
'MPR_BailoutPayInterest_bailoutPayInterestLine', 0, 1, 0, 0, 0, 'MUI_A_BailoutPayInterest_1'),
('MUII_BailoutPayInterestLine_thisPay', 'thisPay', 1, '本次还息', 'thisPay', 0, 0, 12, 'MPR_BailoutPayInterestLine_thisPay', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_BailoutPayInterestLine_thisPay', 'MUII_BailoutPayInterestLine_thisPay', 80, 1, 0, 'MUII_A_BailoutPayInterest_lines');
-- a financing contract's drawdown and repayment plans (planToParagraph, planRepayment) are the editable grids of its
-- form (getEditDetailProperty; HdCompatibleEditMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs of
-- type 1 or 2, and with none the grid's model had no column and its rows no oid, so no plan line entered there reached the
-- save): a detail UI of each line class holding the sub-class item of its contract property, a column per stored line property.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('A_BailoutContract', 'planToParagraph', 'BailoutContract', 'PlanToParagraph', 'PlanToParagraph'),
('A_BailoutContract', 'planRepayment', 'BailoutContract', 'PlanRepayment', 'PlanRepayment');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NULL THEN 7 ELSE 1 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- the contract chosen in an interest payment (A_BailoutPayInterest.contractChange, the contract field's event posting the
-- form and no property) makes its open interest lines with createNewDetailValueObject() (BailoutPayInterestLineVO): the
-- payment's one composite line property.
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_BailoutPayInterest_bailoutPayInterestLine';
