-- 31: the financing reports' queries (contracts with their drawdowns, repayments and interest; drawdowns,
-- principal repayments, interest payments), written in the financing contract's domain.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBailoutInfoPage', 'findBailoutInfoPage', '融资合同台账', 3, 'bailoutContractDomain', 'findBailoutInfoPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBailoutInfoPage', 'findBailoutInfoPage', '融资合同台账', 1, 'MAT_FIND', 'MSE_findBailoutInfoPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBailoutToPage', 'findBailoutToPage', '到账明细', 3, 'bailoutContractDomain', 'findBailoutToPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBailoutToPage', 'findBailoutToPage', '到账明细', 1, 'MAT_FIND', 'MSE_findBailoutToPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBailoutBackPage', 'findBailoutBackPage', '还本明细', 3, 'bailoutContractDomain', 'findBailoutBackPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBailoutBackPage', 'findBailoutBackPage', '还本明细', 1, 'MAT_FIND', 'MSE_findBailoutBackPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findBailoutPayPage', 'findBailoutPayPage', '还息明细', 3, 'bailoutContractDomain', 'findBailoutPayPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findBailoutPayPage', 'findBailoutPayPage', '还息明细', 1, 'MAT_FIND', 'MSE_findBailoutPayPage');

-- 31: the screens' own operations (public methods of their Main) as buttons of their activities;
-- the actions are global by code (MERGE: another part may name the same operation).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_countInterest', 'countInterest', '计息', 'CountInterest', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_A_BailoutInterest_countInterest', 30, 0, 1, 1, 'MAC_countInterest', 'MUM_A_BailoutInterest');

-- 31: an interest payment ticks the interest lines it pays in its grid (its getEditDetailProperty;
-- HdCompatibleEditMain.getTableMUIItem): a UI of the screen holding the lines' sub-class item with the column "this payment".
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_BailoutPayInterest_1', 'A_BailoutPayInterest', '融资还息', 1, 0, 1, 'MC_BailoutPayInterest', 'MUM_A_BailoutPayInterest');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_A_BailoutPayInterest_lines', 'bailoutPayInterestLine', 1, '还息明细', 'bailoutPayInterestLine', 0, 0, 4,
'MPR_BailoutPayInterest_bailoutPayInterestLine', 0, 1, 0, 0, 0, 'MUI_A_BailoutPayInterest_1'),
('MUII_BailoutPayInterestLine_thisPay', 'thisPay', 1, '本次还息', 'thisPay', 0, 0, 7, 'MPR_BailoutPayInterestLine_thisPay', 0, 0, 0, 0, 0, NULL);
MERGE INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) KEY (FOID) VALUES
('MSPI_BailoutPayInterestLine_thisPay', 'MUII_BailoutPayInterestLine_thisPay', 80, 1, 0, 'MUII_A_BailoutPayInterest_lines');
