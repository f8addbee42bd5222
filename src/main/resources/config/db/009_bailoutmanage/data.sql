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
