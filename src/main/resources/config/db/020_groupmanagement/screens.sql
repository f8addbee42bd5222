-- Screens of 020_groupmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- A_Aptitude (org.evlaren.groupmanagement.groupdata.main.A_AptitudeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Aptitude', 'A_Aptitude', 'Aptitude', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Aptitude', 'Aptitude_default', 'Aptitude默认方案', 1, 1, 1, 'MC_Aptitude');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Aptitude_code', 'MQS_Aptitude', 'MPR_Aptitude_code', 'code', 'code', 1, 120, 1),
('MQR_Aptitude_name', 'MQS_Aptitude', 'MPR_Aptitude_name', 'name', 'name', 1, 120, 2),
('MQR_Aptitude_contructRole', 'MQS_Aptitude', 'MPR_Aptitude_contructRole', 'contructRole', 'contructRole', 1, 120, 3),
('MQR_Aptitude_remark', 'MQS_Aptitude', 'MPR_Aptitude_remark', 'remark', 'remark', 1, 120, 4),
('MQR_Aptitude_creator', 'MQS_Aptitude', 'MPR_Aptitude_creator', 'creator', 'creator', 1, 120, 5),
('MQR_Aptitude_company', 'MQS_Aptitude', 'MPR_Aptitude_company', 'company', 'company', 1, 120, 6),
('MQR_Aptitude_status', 'MQS_Aptitude', 'MPR_Aptitude_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Aptitude_code', 'MQS_Aptitude', 'MPR_Aptitude_code', 'code', 'code', 8, 1, 1),
('MQC_Aptitude_name', 'MQS_Aptitude', 'MPR_Aptitude_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Aptitude_code', 'MPR_Aptitude_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Aptitude', 'A_Aptitude', 'Aptitude', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_Aptitude', 'MUM_A_Aptitude', 'MQS_Aptitude');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Aptitude_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Aptitude'),
('MAA_A_Aptitude_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Aptitude'),
('MAA_A_Aptitude_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Aptitude'),
('MAA_A_Aptitude_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Aptitude'),
('MAA_A_Aptitude_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Aptitude'),
('MAA_A_Aptitude_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Aptitude'),
('MAA_A_Aptitude_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Aptitude');

-- A_Area (org.evlaren.groupmanagement.groupdata.main.A_AreaMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Area', 'A_Area', 'Area', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Area', 'Area_default', 'Area默认方案', 1, 1, 1, 'MC_Area');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Area_code', 'MQS_Area', 'MPR_Area_code', 'code', 'code', 1, 120, 1),
('MQR_Area_name', 'MQS_Area', 'MPR_Area_name', 'name', 'name', 1, 120, 2),
('MQR_Area_leaf', 'MQS_Area', 'MPR_Area_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_Area_remark', 'MQS_Area', 'MPR_Area_remark', 'remark', 'remark', 1, 120, 4),
('MQR_Area_struId', 'MQS_Area', 'MPR_Area_struId', 'struId', 'struId', 1, 120, 5),
('MQR_Area_creator', 'MQS_Area', 'MPR_Area_creator', 'creator', 'creator', 1, 120, 6),
('MQR_Area_company', 'MQS_Area', 'MPR_Area_company', 'company', 'company', 1, 120, 7),
('MQR_Area_status', 'MQS_Area', 'MPR_Area_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Area_code', 'MQS_Area', 'MPR_Area_code', 'code', 'code', 8, 1, 1),
('MQC_Area_name', 'MQS_Area', 'MPR_Area_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Area', 'A_Area', 'Area', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_Area', 'MUM_A_Area', 'MQS_Area');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Area_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Area'),
('MAA_A_Area_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Area'),
('MAA_A_Area_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Area'),
('MAA_A_Area_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Area'),
('MAA_A_Area_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Area'),
('MAA_A_Area_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Area'),
('MAA_A_Area_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Area');

-- A_BalanceMode (org.evlaren.groupmanagement.groupdata.main.A_BalanceModeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BalanceMode', 'A_BalanceMode', 'BalanceMode', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BalanceMode', 'BalanceMode_default', 'BalanceMode默认方案', 1, 1, 1, 'MC_BalanceMode');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BalanceMode_code', 'MQS_BalanceMode', 'MPR_BalanceMode_code', 'code', 'code', 1, 120, 1),
('MQR_BalanceMode_name', 'MQS_BalanceMode', 'MPR_BalanceMode_name', 'name', 'name', 1, 120, 2),
('MQR_BalanceMode_bank', 'MQS_BalanceMode', 'MPR_BalanceMode_bank', 'bank', 'bank', 1, 120, 3),
('MQR_BalanceMode_remark', 'MQS_BalanceMode', 'MPR_BalanceMode_remark', 'remark', 'remark', 1, 120, 4),
('MQR_BalanceMode_creator', 'MQS_BalanceMode', 'MPR_BalanceMode_creator', 'creator', 'creator', 1, 120, 5),
('MQR_BalanceMode_company', 'MQS_BalanceMode', 'MPR_BalanceMode_company', 'company', 'company', 1, 120, 6),
('MQR_BalanceMode_status', 'MQS_BalanceMode', 'MPR_BalanceMode_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BalanceMode_code', 'MQS_BalanceMode', 'MPR_BalanceMode_code', 'code', 'code', 8, 1, 1),
('MQC_BalanceMode_name', 'MQS_BalanceMode', 'MPR_BalanceMode_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BalanceMode_code', 'MPR_BalanceMode_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BalanceMode', 'A_BalanceMode', 'BalanceMode', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_BalanceMode', 'MUM_A_BalanceMode', 'MQS_BalanceMode');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BalanceMode_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BalanceMode'),
('MAA_A_BalanceMode_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BalanceMode'),
('MAA_A_BalanceMode_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BalanceMode'),
('MAA_A_BalanceMode_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BalanceMode'),
('MAA_A_BalanceMode_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BalanceMode'),
('MAA_A_BalanceMode_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BalanceMode'),
('MAA_A_BalanceMode_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BalanceMode');

-- A_Bank (org.evlaren.groupmanagement.groupdata.main.A_BankMain, HdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Bank', 'A_Bank', 'Bank', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Bank', 'Bank_default', 'Bank默认方案', 1, 1, 1, 'MC_Bank');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Bank_code', 'MQS_Bank', 'MPR_Bank_code', 'code', 'code', 1, 120, 1),
('MQR_Bank_name', 'MQS_Bank', 'MPR_Bank_name', 'name', 'name', 1, 120, 2),
('MQR_Bank_remark', 'MQS_Bank', 'MPR_Bank_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Bank_creator', 'MQS_Bank', 'MPR_Bank_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Bank_company', 'MQS_Bank', 'MPR_Bank_company', 'company', 'company', 1, 120, 5),
('MQR_Bank_status', 'MQS_Bank', 'MPR_Bank_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Bank_code', 'MQS_Bank', 'MPR_Bank_code', 'code', 'code', 8, 1, 1),
('MQC_Bank_name', 'MQS_Bank', 'MPR_Bank_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Bank_code', 'MPR_Bank_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Bank', 'A_Bank', 'Bank', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_Bank', 'MUM_A_Bank', 'MQS_Bank');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Bank_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Bank'),
('MAA_A_Bank_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Bank'),
('MAA_A_Bank_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Bank'),
('MAA_A_Bank_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Bank'),
('MAA_A_Bank_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Bank'),
('MAA_A_Bank_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Bank'),
('MAA_A_Bank_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Bank'),
('MAA_A_Bank_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_Bank'),
('MAA_A_Bank_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_Bank'),
('MAA_A_Bank_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_Bank'),
('MAA_A_Bank_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_Bank');

-- A_BuildingKind (org.evlaren.groupmanagement.groupdata.main.A_BuildingKindMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BuildingKind', 'A_BuildingKind', 'BuildingKind', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BuildingKind', 'BuildingKind_default', 'BuildingKind默认方案', 1, 1, 1, 'MC_BuildingKind');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BuildingKind_code', 'MQS_BuildingKind', 'MPR_BuildingKind_code', 'code', 'code', 1, 120, 1),
('MQR_BuildingKind_name', 'MQS_BuildingKind', 'MPR_BuildingKind_name', 'name', 'name', 1, 120, 2),
('MQR_BuildingKind_remark', 'MQS_BuildingKind', 'MPR_BuildingKind_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BuildingKind_creator', 'MQS_BuildingKind', 'MPR_BuildingKind_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BuildingKind_company', 'MQS_BuildingKind', 'MPR_BuildingKind_company', 'company', 'company', 1, 120, 5),
('MQR_BuildingKind_status', 'MQS_BuildingKind', 'MPR_BuildingKind_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BuildingKind_code', 'MQS_BuildingKind', 'MPR_BuildingKind_code', 'code', 'code', 8, 1, 1),
('MQC_BuildingKind_name', 'MQS_BuildingKind', 'MPR_BuildingKind_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BuildingKind_code', 'MPR_BuildingKind_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BuildingKind', 'A_BuildingKind', 'BuildingKind', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_BuildingKind', 'MUM_A_BuildingKind', 'MQS_BuildingKind');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BuildingKind_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BuildingKind'),
('MAA_A_BuildingKind_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BuildingKind'),
('MAA_A_BuildingKind_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BuildingKind'),
('MAA_A_BuildingKind_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BuildingKind'),
('MAA_A_BuildingKind_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BuildingKind'),
('MAA_A_BuildingKind_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BuildingKind'),
('MAA_A_BuildingKind_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BuildingKind');

-- A_CertificateType (org.evlaren.groupmanagement.groupdata.main.A_CertificateTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CertificateType', 'A_CertificateType', 'CertificateType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CertificateType', 'CertificateType_default', 'CertificateType默认方案', 1, 1, 1, 'MC_CertificateType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CertificateType_code', 'MQS_CertificateType', 'MPR_CertificateType_code', 'code', 'code', 1, 120, 1),
('MQR_CertificateType_name', 'MQS_CertificateType', 'MPR_CertificateType_name', 'name', 'name', 1, 120, 2),
('MQR_CertificateType_remark', 'MQS_CertificateType', 'MPR_CertificateType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CertificateType_creator', 'MQS_CertificateType', 'MPR_CertificateType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CertificateType_company', 'MQS_CertificateType', 'MPR_CertificateType_company', 'company', 'company', 1, 120, 5),
('MQR_CertificateType_status', 'MQS_CertificateType', 'MPR_CertificateType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CertificateType_code', 'MQS_CertificateType', 'MPR_CertificateType_code', 'code', 'code', 8, 1, 1),
('MQC_CertificateType_name', 'MQS_CertificateType', 'MPR_CertificateType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CertificateType_code', 'MPR_CertificateType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CertificateType', 'A_CertificateType', 'CertificateType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_CertificateType', 'MUM_A_CertificateType', 'MQS_CertificateType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CertificateType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CertificateType'),
('MAA_A_CertificateType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CertificateType'),
('MAA_A_CertificateType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CertificateType'),
('MAA_A_CertificateType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CertificateType'),
('MAA_A_CertificateType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_CertificateType'),
('MAA_A_CertificateType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_CertificateType'),
('MAA_A_CertificateType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_CertificateType');

-- A_ConstructKind (org.evlaren.groupmanagement.groupdata.main.A_ConstructKindMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ConstructKind', 'A_ConstructKind', 'ConstructKind', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ConstructKind', 'ConstructKind_default', 'ConstructKind默认方案', 1, 1, 1, 'MC_ConstructKind');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ConstructKind_code', 'MQS_ConstructKind', 'MPR_ConstructKind_code', 'code', 'code', 1, 120, 1),
('MQR_ConstructKind_name', 'MQS_ConstructKind', 'MPR_ConstructKind_name', 'name', 'name', 1, 120, 2),
('MQR_ConstructKind_remark', 'MQS_ConstructKind', 'MPR_ConstructKind_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ConstructKind_creator', 'MQS_ConstructKind', 'MPR_ConstructKind_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ConstructKind_company', 'MQS_ConstructKind', 'MPR_ConstructKind_company', 'company', 'company', 1, 120, 5),
('MQR_ConstructKind_status', 'MQS_ConstructKind', 'MPR_ConstructKind_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ConstructKind_code', 'MQS_ConstructKind', 'MPR_ConstructKind_code', 'code', 'code', 8, 1, 1),
('MQC_ConstructKind_name', 'MQS_ConstructKind', 'MPR_ConstructKind_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ConstructKind_code', 'MPR_ConstructKind_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ConstructKind', 'A_ConstructKind', 'ConstructKind', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_ConstructKind', 'MUM_A_ConstructKind', 'MQS_ConstructKind');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ConstructKind_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ConstructKind'),
('MAA_A_ConstructKind_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ConstructKind'),
('MAA_A_ConstructKind_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ConstructKind'),
('MAA_A_ConstructKind_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ConstructKind'),
('MAA_A_ConstructKind_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ConstructKind'),
('MAA_A_ConstructKind_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ConstructKind'),
('MAA_A_ConstructKind_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ConstructKind');

-- A_ContractAddtionalType (org.evlaren.groupmanagement.groupdata.main.A_ContractAddtionalTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractAddtionalType', 'A_ContractAddtionalType', 'ContractAddtionalType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractAddtionalType', 'ContractAddtionalType_default', 'ContractAddtionalType默认方案', 1, 1, 1, 'MC_ContractAddtionalType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractAddtionalType_code', 'MQS_ContractAddtionalType', 'MPR_ContractAddtionalType_code', 'code', 'code', 1, 120, 1),
('MQR_ContractAddtionalType_name', 'MQS_ContractAddtionalType', 'MPR_ContractAddtionalType_name', 'name', 'name', 1, 120, 2),
('MQR_ContractAddtionalType_remark', 'MQS_ContractAddtionalType', 'MPR_ContractAddtionalType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ContractAddtionalType_creator', 'MQS_ContractAddtionalType', 'MPR_ContractAddtionalType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ContractAddtionalType_company', 'MQS_ContractAddtionalType', 'MPR_ContractAddtionalType_company', 'company', 'company', 1, 120, 5),
('MQR_ContractAddtionalType_status', 'MQS_ContractAddtionalType', 'MPR_ContractAddtionalType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractAddtionalType_code', 'MQS_ContractAddtionalType', 'MPR_ContractAddtionalType_code', 'code', 'code', 8, 1, 1),
('MQC_ContractAddtionalType_name', 'MQS_ContractAddtionalType', 'MPR_ContractAddtionalType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ContractAddtionalType_code', 'MPR_ContractAddtionalType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractAddtionalType', 'A_ContractAddtionalType', 'ContractAddtionalType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_ContractAddtionalType', 'MUM_A_ContractAddtionalType', 'MQS_ContractAddtionalType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractAddtionalType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractAddtionalType'),
('MAA_A_ContractAddtionalType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractAddtionalType'),
('MAA_A_ContractAddtionalType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractAddtionalType'),
('MAA_A_ContractAddtionalType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractAddtionalType'),
('MAA_A_ContractAddtionalType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractAddtionalType'),
('MAA_A_ContractAddtionalType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractAddtionalType'),
('MAA_A_ContractAddtionalType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractAddtionalType');

-- A_ContractCancelReason (org.evlaren.groupmanagement.groupdata.main.A_ContractCancelReasonMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractCancelReason', 'A_ContractCancelReason', 'ContractCancelReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractCancelReason', 'ContractCancelReason_default', 'ContractCancelReason默认方案', 1, 1, 1, 'MC_ContractCancelReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractCancelReason_code', 'MQS_ContractCancelReason', 'MPR_ContractCancelReason_code', 'code', 'code', 1, 120, 1),
('MQR_ContractCancelReason_name', 'MQS_ContractCancelReason', 'MPR_ContractCancelReason_name', 'name', 'name', 1, 120, 2),
('MQR_ContractCancelReason_remark', 'MQS_ContractCancelReason', 'MPR_ContractCancelReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ContractCancelReason_statusDisabled', 'MQS_ContractCancelReason', 'MPR_ContractCancelReason_statusDisabled', 'statusDisabled', 'statusDisabled', 1, 120, 4),
('MQR_ContractCancelReason_creator', 'MQS_ContractCancelReason', 'MPR_ContractCancelReason_creator', 'creator', 'creator', 1, 120, 5),
('MQR_ContractCancelReason_company', 'MQS_ContractCancelReason', 'MPR_ContractCancelReason_company', 'company', 'company', 1, 120, 6),
('MQR_ContractCancelReason_status', 'MQS_ContractCancelReason', 'MPR_ContractCancelReason_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractCancelReason_code', 'MQS_ContractCancelReason', 'MPR_ContractCancelReason_code', 'code', 'code', 8, 1, 1),
('MQC_ContractCancelReason_name', 'MQS_ContractCancelReason', 'MPR_ContractCancelReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ContractCancelReason_code', 'MPR_ContractCancelReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractCancelReason', 'A_ContractCancelReason', 'ContractCancelReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_ContractCancelReason', 'MUM_A_ContractCancelReason', 'MQS_ContractCancelReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractCancelReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractCancelReason'),
('MAA_A_ContractCancelReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractCancelReason'),
('MAA_A_ContractCancelReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractCancelReason'),
('MAA_A_ContractCancelReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractCancelReason'),
('MAA_A_ContractCancelReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractCancelReason'),
('MAA_A_ContractCancelReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractCancelReason'),
('MAA_A_ContractCancelReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractCancelReason');

-- A_Country (org.evlaren.groupmanagement.groupdata.main.A_CountryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Country', 'A_Country', 'Country', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Country', 'Country_default', 'Country默认方案', 1, 1, 1, 'MC_Country');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Country_code', 'MQS_Country', 'MPR_Country_code', 'code', 'code', 1, 120, 1),
('MQR_Country_name', 'MQS_Country', 'MPR_Country_name', 'name', 'name', 1, 120, 2),
('MQR_Country_remark', 'MQS_Country', 'MPR_Country_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Country_creator', 'MQS_Country', 'MPR_Country_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Country_company', 'MQS_Country', 'MPR_Country_company', 'company', 'company', 1, 120, 5),
('MQR_Country_status', 'MQS_Country', 'MPR_Country_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Country_code', 'MQS_Country', 'MPR_Country_code', 'code', 'code', 8, 1, 1),
('MQC_Country_name', 'MQS_Country', 'MPR_Country_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Country_code', 'MPR_Country_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Country', 'A_Country', 'Country', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_Country', 'MUM_A_Country', 'MQS_Country');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Country_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Country'),
('MAA_A_Country_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Country'),
('MAA_A_Country_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Country'),
('MAA_A_Country_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Country'),
('MAA_A_Country_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Country'),
('MAA_A_Country_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Country'),
('MAA_A_Country_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Country');

-- A_Currency (org.evlaren.groupmanagement.groupdata.main.A_CurrencyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Currency', 'A_Currency', 'Currency', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Currency', 'Currency_default', 'Currency默认方案', 1, 1, 1, 'MC_Currency');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Currency_code', 'MQS_Currency', 'MPR_Currency_code', 'code', 'code', 1, 120, 1),
('MQR_Currency_name', 'MQS_Currency', 'MPR_Currency_name', 'name', 'name', 1, 120, 2),
('MQR_Currency_natural', 'MQS_Currency', 'MPR_Currency_natural', 'natural', 'natural', 1, 120, 3),
('MQR_Currency_remark', 'MQS_Currency', 'MPR_Currency_remark', 'remark', 'remark', 1, 120, 4),
('MQR_Currency_symbol', 'MQS_Currency', 'MPR_Currency_symbol', 'symbol', 'symbol', 1, 120, 5),
('MQR_Currency_creator', 'MQS_Currency', 'MPR_Currency_creator', 'creator', 'creator', 1, 120, 6),
('MQR_Currency_company', 'MQS_Currency', 'MPR_Currency_company', 'company', 'company', 1, 120, 7),
('MQR_Currency_status', 'MQS_Currency', 'MPR_Currency_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Currency_code', 'MQS_Currency', 'MPR_Currency_code', 'code', 'code', 8, 1, 1),
('MQC_Currency_name', 'MQS_Currency', 'MPR_Currency_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Currency_code', 'MPR_Currency_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Currency', 'A_Currency', 'Currency', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_Currency', 'MUM_A_Currency', 'MQS_Currency');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Currency_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Currency'),
('MAA_A_Currency_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Currency'),
('MAA_A_Currency_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Currency'),
('MAA_A_Currency_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Currency'),
('MAA_A_Currency_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Currency'),
('MAA_A_Currency_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Currency'),
('MAA_A_Currency_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Currency');

-- A_CustomerAdviceCatalog (org.evlaren.groupmanagement.groupdata.main.A_CustomerAdviceCatalogMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CustomerAdviceCatalog', 'A_CustomerAdviceCatalog', 'CustomerAdviceCatalog', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerAdviceCatalog', 'CustomerAdviceCatalog_default', 'CustomerAdviceCatalog默认方案', 1, 1, 1, 'MC_CustomerAdviceCatalog');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerAdviceCatalog_code', 'MQS_CustomerAdviceCatalog', 'MPR_CustomerAdviceCatalog_code', 'code', 'code', 1, 120, 1),
('MQR_CustomerAdviceCatalog_name', 'MQS_CustomerAdviceCatalog', 'MPR_CustomerAdviceCatalog_name', 'name', 'name', 1, 120, 2),
('MQR_CustomerAdviceCatalog_remark', 'MQS_CustomerAdviceCatalog', 'MPR_CustomerAdviceCatalog_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CustomerAdviceCatalog_creator', 'MQS_CustomerAdviceCatalog', 'MPR_CustomerAdviceCatalog_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CustomerAdviceCatalog_company', 'MQS_CustomerAdviceCatalog', 'MPR_CustomerAdviceCatalog_company', 'company', 'company', 1, 120, 5),
('MQR_CustomerAdviceCatalog_status', 'MQS_CustomerAdviceCatalog', 'MPR_CustomerAdviceCatalog_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerAdviceCatalog_code', 'MQS_CustomerAdviceCatalog', 'MPR_CustomerAdviceCatalog_code', 'code', 'code', 8, 1, 1),
('MQC_CustomerAdviceCatalog_name', 'MQS_CustomerAdviceCatalog', 'MPR_CustomerAdviceCatalog_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CustomerAdviceCatalog_code', 'MPR_CustomerAdviceCatalog_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CustomerAdviceCatalog', 'A_CustomerAdviceCatalog', 'CustomerAdviceCatalog', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_CustomerAdviceCatalog', 'MUM_A_CustomerAdviceCatalog', 'MQS_CustomerAdviceCatalog');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CustomerAdviceCatalog_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CustomerAdviceCatalog'),
('MAA_A_CustomerAdviceCatalog_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CustomerAdviceCatalog'),
('MAA_A_CustomerAdviceCatalog_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CustomerAdviceCatalog'),
('MAA_A_CustomerAdviceCatalog_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CustomerAdviceCatalog'),
('MAA_A_CustomerAdviceCatalog_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_CustomerAdviceCatalog'),
('MAA_A_CustomerAdviceCatalog_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_CustomerAdviceCatalog'),
('MAA_A_CustomerAdviceCatalog_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_CustomerAdviceCatalog');

-- A_CustomerSuitCatalog (org.evlaren.groupmanagement.groupdata.main.A_CustomerSuitCatalogMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CustomerSuitCatalog', 'A_CustomerSuitCatalog', 'CustomerSuitCatalog', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerSuitCatalog', 'CustomerSuitCatalog_default', 'CustomerSuitCatalog默认方案', 1, 1, 1, 'MC_CustomerSuitCatalog');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerSuitCatalog_code', 'MQS_CustomerSuitCatalog', 'MPR_CustomerSuitCatalog_code', 'code', 'code', 1, 120, 1),
('MQR_CustomerSuitCatalog_name', 'MQS_CustomerSuitCatalog', 'MPR_CustomerSuitCatalog_name', 'name', 'name', 1, 120, 2),
('MQR_CustomerSuitCatalog_remark', 'MQS_CustomerSuitCatalog', 'MPR_CustomerSuitCatalog_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CustomerSuitCatalog_creator', 'MQS_CustomerSuitCatalog', 'MPR_CustomerSuitCatalog_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CustomerSuitCatalog_company', 'MQS_CustomerSuitCatalog', 'MPR_CustomerSuitCatalog_company', 'company', 'company', 1, 120, 5),
('MQR_CustomerSuitCatalog_status', 'MQS_CustomerSuitCatalog', 'MPR_CustomerSuitCatalog_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerSuitCatalog_code', 'MQS_CustomerSuitCatalog', 'MPR_CustomerSuitCatalog_code', 'code', 'code', 8, 1, 1),
('MQC_CustomerSuitCatalog_name', 'MQS_CustomerSuitCatalog', 'MPR_CustomerSuitCatalog_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CustomerSuitCatalog_code', 'MPR_CustomerSuitCatalog_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CustomerSuitCatalog', 'A_CustomerSuitCatalog', 'CustomerSuitCatalog', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_CustomerSuitCatalog', 'MUM_A_CustomerSuitCatalog', 'MQS_CustomerSuitCatalog');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CustomerSuitCatalog_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CustomerSuitCatalog'),
('MAA_A_CustomerSuitCatalog_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CustomerSuitCatalog'),
('MAA_A_CustomerSuitCatalog_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CustomerSuitCatalog'),
('MAA_A_CustomerSuitCatalog_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CustomerSuitCatalog'),
('MAA_A_CustomerSuitCatalog_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_CustomerSuitCatalog'),
('MAA_A_CustomerSuitCatalog_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_CustomerSuitCatalog'),
('MAA_A_CustomerSuitCatalog_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_CustomerSuitCatalog');

-- A_DevelopForm (org.evlaren.groupmanagement.groupdata.main.A_DevelopFormMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_DevelopForm', 'A_DevelopForm', 'DevelopForm', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DevelopForm', 'DevelopForm_default', 'DevelopForm默认方案', 1, 1, 1, 'MC_DevelopForm');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DevelopForm_code', 'MQS_DevelopForm', 'MPR_DevelopForm_code', 'code', 'code', 1, 120, 1),
('MQR_DevelopForm_name', 'MQS_DevelopForm', 'MPR_DevelopForm_name', 'name', 'name', 1, 120, 2),
('MQR_DevelopForm_remark', 'MQS_DevelopForm', 'MPR_DevelopForm_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DevelopForm_creator', 'MQS_DevelopForm', 'MPR_DevelopForm_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DevelopForm_company', 'MQS_DevelopForm', 'MPR_DevelopForm_company', 'company', 'company', 1, 120, 5),
('MQR_DevelopForm_status', 'MQS_DevelopForm', 'MPR_DevelopForm_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DevelopForm_code', 'MQS_DevelopForm', 'MPR_DevelopForm_code', 'code', 'code', 8, 1, 1),
('MQC_DevelopForm_name', 'MQS_DevelopForm', 'MPR_DevelopForm_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DevelopForm_code', 'MPR_DevelopForm_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_DevelopForm', 'A_DevelopForm', 'DevelopForm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_DevelopForm', 'MUM_A_DevelopForm', 'MQS_DevelopForm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_DevelopForm_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_DevelopForm'),
('MAA_A_DevelopForm_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_DevelopForm'),
('MAA_A_DevelopForm_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_DevelopForm'),
('MAA_A_DevelopForm_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_DevelopForm'),
('MAA_A_DevelopForm_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_DevelopForm'),
('MAA_A_DevelopForm_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_DevelopForm'),
('MAA_A_DevelopForm_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_DevelopForm');

-- A_DevelopTaskType (org.evlaren.groupmanagement.groupdata.main.A_DevelopTaskTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_DevelopTaskType', 'A_DevelopTaskType', 'DevelopTaskType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DevelopTaskType', 'DevelopTaskType_default', 'DevelopTaskType默认方案', 1, 1, 1, 'MC_DevelopTaskType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DevelopTaskType_code', 'MQS_DevelopTaskType', 'MPR_DevelopTaskType_code', 'code', 'code', 1, 120, 1),
('MQR_DevelopTaskType_name', 'MQS_DevelopTaskType', 'MPR_DevelopTaskType_name', 'name', 'name', 1, 120, 2),
('MQR_DevelopTaskType_remark', 'MQS_DevelopTaskType', 'MPR_DevelopTaskType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DevelopTaskType_creator', 'MQS_DevelopTaskType', 'MPR_DevelopTaskType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DevelopTaskType_company', 'MQS_DevelopTaskType', 'MPR_DevelopTaskType_company', 'company', 'company', 1, 120, 5),
('MQR_DevelopTaskType_status', 'MQS_DevelopTaskType', 'MPR_DevelopTaskType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DevelopTaskType_code', 'MQS_DevelopTaskType', 'MPR_DevelopTaskType_code', 'code', 'code', 8, 1, 1),
('MQC_DevelopTaskType_name', 'MQS_DevelopTaskType', 'MPR_DevelopTaskType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DevelopTaskType_code', 'MPR_DevelopTaskType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_DevelopTaskType', 'A_DevelopTaskType', 'DevelopTaskType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_DevelopTaskType', 'MUM_A_DevelopTaskType', 'MQS_DevelopTaskType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_DevelopTaskType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_DevelopTaskType'),
('MAA_A_DevelopTaskType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_DevelopTaskType'),
('MAA_A_DevelopTaskType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_DevelopTaskType'),
('MAA_A_DevelopTaskType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_DevelopTaskType'),
('MAA_A_DevelopTaskType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_DevelopTaskType'),
('MAA_A_DevelopTaskType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_DevelopTaskType'),
('MAA_A_DevelopTaskType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_DevelopTaskType');

-- A_DiscountType (org.evlaren.groupmanagement.groupdata.main.A_DiscountTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_DiscountType', 'A_DiscountType', 'DiscountType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DiscountType', 'DiscountType_default', 'DiscountType默认方案', 1, 1, 1, 'MC_DiscountType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DiscountType_code', 'MQS_DiscountType', 'MPR_DiscountType_code', 'code', 'code', 1, 120, 1),
('MQR_DiscountType_name', 'MQS_DiscountType', 'MPR_DiscountType_name', 'name', 'name', 1, 120, 2),
('MQR_DiscountType_remark', 'MQS_DiscountType', 'MPR_DiscountType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DiscountType_creator', 'MQS_DiscountType', 'MPR_DiscountType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DiscountType_company', 'MQS_DiscountType', 'MPR_DiscountType_company', 'company', 'company', 1, 120, 5),
('MQR_DiscountType_status', 'MQS_DiscountType', 'MPR_DiscountType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DiscountType_code', 'MQS_DiscountType', 'MPR_DiscountType_code', 'code', 'code', 8, 1, 1),
('MQC_DiscountType_name', 'MQS_DiscountType', 'MPR_DiscountType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DiscountType_code', 'MPR_DiscountType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_DiscountType', 'A_DiscountType', 'DiscountType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_DiscountType', 'MUM_A_DiscountType', 'MQS_DiscountType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_DiscountType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_DiscountType'),
('MAA_A_DiscountType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_DiscountType'),
('MAA_A_DiscountType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_DiscountType'),
('MAA_A_DiscountType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_DiscountType'),
('MAA_A_DiscountType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_DiscountType'),
('MAA_A_DiscountType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_DiscountType'),
('MAA_A_DiscountType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_DiscountType');

-- A_FundItem (org.evlaren.groupmanagement.groupdata.main.A_FundItemMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_FundItem', 'A_FundItem', 'FundItem', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FundItem', 'FundItem_default', 'FundItem默认方案', 1, 1, 1, 'MC_FundItem');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FundItem_code', 'MQS_FundItem', 'MPR_FundItem_code', 'code', 'code', 1, 120, 1),
('MQR_FundItem_name', 'MQS_FundItem', 'MPR_FundItem_name', 'name', 'name', 1, 120, 2),
('MQR_FundItem_remark', 'MQS_FundItem', 'MPR_FundItem_remark', 'remark', 'remark', 1, 120, 3),
('MQR_FundItem_creator', 'MQS_FundItem', 'MPR_FundItem_creator', 'creator', 'creator', 1, 120, 4),
('MQR_FundItem_company', 'MQS_FundItem', 'MPR_FundItem_company', 'company', 'company', 1, 120, 5),
('MQR_FundItem_status', 'MQS_FundItem', 'MPR_FundItem_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FundItem_code', 'MQS_FundItem', 'MPR_FundItem_code', 'code', 'code', 8, 1, 1),
('MQC_FundItem_name', 'MQS_FundItem', 'MPR_FundItem_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FundItem_code', 'MPR_FundItem_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_FundItem', 'A_FundItem', 'FundItem', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_FundItem', 'MUM_A_FundItem', 'MQS_FundItem');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_FundItem_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_FundItem'),
('MAA_A_FundItem_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_FundItem'),
('MAA_A_FundItem_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_FundItem'),
('MAA_A_FundItem_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_FundItem'),
('MAA_A_FundItem_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_FundItem'),
('MAA_A_FundItem_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_FundItem'),
('MAA_A_FundItem_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_FundItem');

-- A_InterestRateTable (org.evlaren.groupmanagement.groupdata.main.A_InterestRateTableMain, HdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_InterestRateTable', 'A_InterestRateTable', 'InterestRateTable', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InterestRateTable', 'InterestRateTable_default', 'InterestRateTable默认方案', 1, 1, 1, 'MC_InterestRateTable');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InterestRateTable_code', 'MQS_InterestRateTable', 'MPR_InterestRateTable_code', 'code', 'code', 1, 120, 1),
('MQR_InterestRateTable_name', 'MQS_InterestRateTable', 'MPR_InterestRateTable_name', 'name', 'name', 1, 120, 2),
('MQR_InterestRateTable_fund', 'MQS_InterestRateTable', 'MPR_InterestRateTable_fund', 'fund', 'fund', 1, 120, 3),
('MQR_InterestRateTable_remark', 'MQS_InterestRateTable', 'MPR_InterestRateTable_remark', 'remark', 'remark', 1, 120, 4),
('MQR_InterestRateTable_validDate', 'MQS_InterestRateTable', 'MPR_InterestRateTable_validDate', 'validDate', 'validDate', 1, 120, 5),
('MQR_InterestRateTable_creator', 'MQS_InterestRateTable', 'MPR_InterestRateTable_creator', 'creator', 'creator', 1, 120, 6),
('MQR_InterestRateTable_company', 'MQS_InterestRateTable', 'MPR_InterestRateTable_company', 'company', 'company', 1, 120, 7),
('MQR_InterestRateTable_status', 'MQS_InterestRateTable', 'MPR_InterestRateTable_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InterestRateTable_code', 'MQS_InterestRateTable', 'MPR_InterestRateTable_code', 'code', 'code', 8, 1, 1),
('MQC_InterestRateTable_name', 'MQS_InterestRateTable', 'MPR_InterestRateTable_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InterestRateTable_code', 'MPR_InterestRateTable_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_InterestRateTable', 'A_InterestRateTable', 'InterestRateTable', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_InterestRateTable', 'MUM_A_InterestRateTable', 'MQS_InterestRateTable');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_InterestRateTable_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_InterestRateTable'),
('MAA_A_InterestRateTable_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_InterestRateTable');

-- A_LandAcquisitionMode (org.evlaren.groupmanagement.groupdata.main.A_LandAcquisitionModeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_LandAcquisitionMode', 'A_LandAcquisitionMode', 'LandAcquisitionMode', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LandAcquisitionMode', 'LandAcquisitionMode_default', 'LandAcquisitionMode默认方案', 1, 1, 1, 'MC_LandAcquisitionMode');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LandAcquisitionMode_code', 'MQS_LandAcquisitionMode', 'MPR_LandAcquisitionMode_code', 'code', 'code', 1, 120, 1),
('MQR_LandAcquisitionMode_name', 'MQS_LandAcquisitionMode', 'MPR_LandAcquisitionMode_name', 'name', 'name', 1, 120, 2),
('MQR_LandAcquisitionMode_remark', 'MQS_LandAcquisitionMode', 'MPR_LandAcquisitionMode_remark', 'remark', 'remark', 1, 120, 3),
('MQR_LandAcquisitionMode_creator', 'MQS_LandAcquisitionMode', 'MPR_LandAcquisitionMode_creator', 'creator', 'creator', 1, 120, 4),
('MQR_LandAcquisitionMode_company', 'MQS_LandAcquisitionMode', 'MPR_LandAcquisitionMode_company', 'company', 'company', 1, 120, 5),
('MQR_LandAcquisitionMode_status', 'MQS_LandAcquisitionMode', 'MPR_LandAcquisitionMode_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LandAcquisitionMode_code', 'MQS_LandAcquisitionMode', 'MPR_LandAcquisitionMode_code', 'code', 'code', 8, 1, 1),
('MQC_LandAcquisitionMode_name', 'MQS_LandAcquisitionMode', 'MPR_LandAcquisitionMode_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_LandAcquisitionMode_code', 'MPR_LandAcquisitionMode_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_LandAcquisitionMode', 'A_LandAcquisitionMode', 'LandAcquisitionMode', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_LandAcquisitionMode', 'MUM_A_LandAcquisitionMode', 'MQS_LandAcquisitionMode');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_LandAcquisitionMode_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_LandAcquisitionMode'),
('MAA_A_LandAcquisitionMode_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_LandAcquisitionMode'),
('MAA_A_LandAcquisitionMode_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_LandAcquisitionMode'),
('MAA_A_LandAcquisitionMode_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_LandAcquisitionMode'),
('MAA_A_LandAcquisitionMode_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_LandAcquisitionMode'),
('MAA_A_LandAcquisitionMode_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_LandAcquisitionMode'),
('MAA_A_LandAcquisitionMode_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_LandAcquisitionMode');

-- A_LoseReason (org.evlaren.groupmanagement.groupdata.main.A_LoseReasonMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_LoseReason', 'A_LoseReason', 'LoseReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LoseReason', 'LoseReason_default', 'LoseReason默认方案', 1, 1, 1, 'MC_LoseReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LoseReason_code', 'MQS_LoseReason', 'MPR_LoseReason_code', 'code', 'code', 1, 120, 1),
('MQR_LoseReason_name', 'MQS_LoseReason', 'MPR_LoseReason_name', 'name', 'name', 1, 120, 2),
('MQR_LoseReason_remark', 'MQS_LoseReason', 'MPR_LoseReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_LoseReason_creator', 'MQS_LoseReason', 'MPR_LoseReason_creator', 'creator', 'creator', 1, 120, 4),
('MQR_LoseReason_company', 'MQS_LoseReason', 'MPR_LoseReason_company', 'company', 'company', 1, 120, 5),
('MQR_LoseReason_status', 'MQS_LoseReason', 'MPR_LoseReason_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LoseReason_code', 'MQS_LoseReason', 'MPR_LoseReason_code', 'code', 'code', 8, 1, 1),
('MQC_LoseReason_name', 'MQS_LoseReason', 'MPR_LoseReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_LoseReason_code', 'MPR_LoseReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_LoseReason', 'A_LoseReason', 'LoseReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_LoseReason', 'MUM_A_LoseReason', 'MQS_LoseReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_LoseReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_LoseReason'),
('MAA_A_LoseReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_LoseReason'),
('MAA_A_LoseReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_LoseReason'),
('MAA_A_LoseReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_LoseReason'),
('MAA_A_LoseReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_LoseReason'),
('MAA_A_LoseReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_LoseReason'),
('MAA_A_LoseReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_LoseReason');

-- A_MarketDocumentCatalog (org.evlaren.groupmanagement.groupdata.main.A_MarketDocumentCatalogMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_MarketDocumentCatalog', 'A_MarketDocumentCatalog', 'MarketDocumentCatalog', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MarketDocumentCatalog', 'MarketDocumentCatalog_default', 'MarketDocumentCatalog默认方案', 1, 1, 1, 'MC_MarketDocumentCatalog');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MarketDocumentCatalog_code', 'MQS_MarketDocumentCatalog', 'MPR_MarketDocumentCatalog_code', 'code', 'code', 1, 120, 1),
('MQR_MarketDocumentCatalog_name', 'MQS_MarketDocumentCatalog', 'MPR_MarketDocumentCatalog_name', 'name', 'name', 1, 120, 2),
('MQR_MarketDocumentCatalog_remark', 'MQS_MarketDocumentCatalog', 'MPR_MarketDocumentCatalog_remark', 'remark', 'remark', 1, 120, 3),
('MQR_MarketDocumentCatalog_creator', 'MQS_MarketDocumentCatalog', 'MPR_MarketDocumentCatalog_creator', 'creator', 'creator', 1, 120, 4),
('MQR_MarketDocumentCatalog_company', 'MQS_MarketDocumentCatalog', 'MPR_MarketDocumentCatalog_company', 'company', 'company', 1, 120, 5),
('MQR_MarketDocumentCatalog_status', 'MQS_MarketDocumentCatalog', 'MPR_MarketDocumentCatalog_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MarketDocumentCatalog_code', 'MQS_MarketDocumentCatalog', 'MPR_MarketDocumentCatalog_code', 'code', 'code', 8, 1, 1),
('MQC_MarketDocumentCatalog_name', 'MQS_MarketDocumentCatalog', 'MPR_MarketDocumentCatalog_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MarketDocumentCatalog_code', 'MPR_MarketDocumentCatalog_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_MarketDocumentCatalog', 'A_MarketDocumentCatalog', 'MarketDocumentCatalog', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_MarketDocumentCatalog', 'MUM_A_MarketDocumentCatalog', 'MQS_MarketDocumentCatalog');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_MarketDocumentCatalog_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_MarketDocumentCatalog'),
('MAA_A_MarketDocumentCatalog_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_MarketDocumentCatalog'),
('MAA_A_MarketDocumentCatalog_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_MarketDocumentCatalog'),
('MAA_A_MarketDocumentCatalog_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_MarketDocumentCatalog'),
('MAA_A_MarketDocumentCatalog_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_MarketDocumentCatalog'),
('MAA_A_MarketDocumentCatalog_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_MarketDocumentCatalog'),
('MAA_A_MarketDocumentCatalog_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_MarketDocumentCatalog');

-- A_MeasureUnit (org.evlaren.groupmanagement.groupdata.main.A_MeasureUnitMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_MeasureUnit', 'A_MeasureUnit', 'MeasureUnit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeasureUnit', 'MeasureUnit_default', 'MeasureUnit默认方案', 1, 1, 1, 'MC_MeasureUnit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeasureUnit_code', 'MQS_MeasureUnit', 'MPR_MeasureUnit_code', 'code', 'code', 1, 120, 1),
('MQR_MeasureUnit_name', 'MQS_MeasureUnit', 'MPR_MeasureUnit_name', 'name', 'name', 1, 120, 2),
('MQR_MeasureUnit_remark', 'MQS_MeasureUnit', 'MPR_MeasureUnit_remark', 'remark', 'remark', 1, 120, 3),
('MQR_MeasureUnit_scale', 'MQS_MeasureUnit', 'MPR_MeasureUnit_scale', 'scale', 'scale', 1, 120, 4),
('MQR_MeasureUnit_creator', 'MQS_MeasureUnit', 'MPR_MeasureUnit_creator', 'creator', 'creator', 1, 120, 5),
('MQR_MeasureUnit_company', 'MQS_MeasureUnit', 'MPR_MeasureUnit_company', 'company', 'company', 1, 120, 6),
('MQR_MeasureUnit_status', 'MQS_MeasureUnit', 'MPR_MeasureUnit_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeasureUnit_code', 'MQS_MeasureUnit', 'MPR_MeasureUnit_code', 'code', 'code', 8, 1, 1),
('MQC_MeasureUnit_name', 'MQS_MeasureUnit', 'MPR_MeasureUnit_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MeasureUnit_code', 'MPR_MeasureUnit_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_MeasureUnit', 'A_MeasureUnit', 'MeasureUnit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_MeasureUnit', 'MUM_A_MeasureUnit', 'MQS_MeasureUnit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_MeasureUnit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_MeasureUnit'),
('MAA_A_MeasureUnit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_MeasureUnit'),
('MAA_A_MeasureUnit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_MeasureUnit'),
('MAA_A_MeasureUnit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_MeasureUnit'),
('MAA_A_MeasureUnit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_MeasureUnit'),
('MAA_A_MeasureUnit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_MeasureUnit'),
('MAA_A_MeasureUnit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_MeasureUnit');

-- A_OpporunityLevel (org.evlaren.groupmanagement.groupdata.main.A_OpporunityLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_OpporunityLevel', 'A_OpporunityLevel', 'OpporunityLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OpporunityLevel', 'OpporunityLevel_default', 'OpporunityLevel默认方案', 1, 1, 1, 'MC_OpporunityLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OpporunityLevel_code', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_code', 'code', 'code', 1, 120, 1),
('MQR_OpporunityLevel_name', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_name', 'name', 'name', 1, 120, 2),
('MQR_OpporunityLevel_customerLevelCategory', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_customerLevelCategory', 'customerLevelCategory', 'customerLevelCategory', 1, 120, 3),
('MQR_OpporunityLevel_opporunityType', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_opporunityType', 'opporunityType', 'opporunityType', 1, 120, 4),
('MQR_OpporunityLevel_remark', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_remark', 'remark', 'remark', 1, 120, 5),
('MQR_OpporunityLevel_creator', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_creator', 'creator', 'creator', 1, 120, 6),
('MQR_OpporunityLevel_company', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_company', 'company', 'company', 1, 120, 7),
('MQR_OpporunityLevel_status', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OpporunityLevel_code', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_code', 'code', 'code', 8, 1, 1),
('MQC_OpporunityLevel_name', 'MQS_OpporunityLevel', 'MPR_OpporunityLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_OpporunityLevel_code', 'MPR_OpporunityLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_OpporunityLevel', 'A_OpporunityLevel', 'OpporunityLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_OpporunityLevel', 'MUM_A_OpporunityLevel', 'MQS_OpporunityLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_OpporunityLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_OpporunityLevel'),
('MAA_A_OpporunityLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_OpporunityLevel'),
('MAA_A_OpporunityLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_OpporunityLevel'),
('MAA_A_OpporunityLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_OpporunityLevel'),
('MAA_A_OpporunityLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_OpporunityLevel'),
('MAA_A_OpporunityLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_OpporunityLevel'),
('MAA_A_OpporunityLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_OpporunityLevel');

-- A_ProjectModifyCatalog (org.evlaren.groupmanagement.groupdata.main.A_ProjectModifyCatalogMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectModifyCatalog', 'A_ProjectModifyCatalog', 'ProjectModifyCatalog', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectModifyCatalog', 'ProjectModifyCatalog_default', 'ProjectModifyCatalog默认方案', 1, 1, 1, 'MC_ProjectModifyCatalog');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectModifyCatalog_code', 'MQS_ProjectModifyCatalog', 'MPR_ProjectModifyCatalog_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectModifyCatalog_name', 'MQS_ProjectModifyCatalog', 'MPR_ProjectModifyCatalog_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectModifyCatalog_remark', 'MQS_ProjectModifyCatalog', 'MPR_ProjectModifyCatalog_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ProjectModifyCatalog_creator', 'MQS_ProjectModifyCatalog', 'MPR_ProjectModifyCatalog_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ProjectModifyCatalog_company', 'MQS_ProjectModifyCatalog', 'MPR_ProjectModifyCatalog_company', 'company', 'company', 1, 120, 5),
('MQR_ProjectModifyCatalog_status', 'MQS_ProjectModifyCatalog', 'MPR_ProjectModifyCatalog_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectModifyCatalog_code', 'MQS_ProjectModifyCatalog', 'MPR_ProjectModifyCatalog_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectModifyCatalog_name', 'MQS_ProjectModifyCatalog', 'MPR_ProjectModifyCatalog_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProjectModifyCatalog_code', 'MPR_ProjectModifyCatalog_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectModifyCatalog', 'A_ProjectModifyCatalog', 'ProjectModifyCatalog', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_ProjectModifyCatalog', 'MUM_A_ProjectModifyCatalog', 'MQS_ProjectModifyCatalog');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectModifyCatalog_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectModifyCatalog'),
('MAA_A_ProjectModifyCatalog_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectModifyCatalog'),
('MAA_A_ProjectModifyCatalog_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectModifyCatalog'),
('MAA_A_ProjectModifyCatalog_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectModifyCatalog'),
('MAA_A_ProjectModifyCatalog_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectModifyCatalog'),
('MAA_A_ProjectModifyCatalog_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectModifyCatalog'),
('MAA_A_ProjectModifyCatalog_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectModifyCatalog');

-- A_ProjectType (org.evlaren.groupmanagement.groupdata.main.A_ProjectTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectType', 'A_ProjectType', 'ProjectType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectType', 'ProjectType_default', 'ProjectType默认方案', 1, 1, 1, 'MC_ProjectType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectType_code', 'MQS_ProjectType', 'MPR_ProjectType_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectType_name', 'MQS_ProjectType', 'MPR_ProjectType_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectType_projectNature', 'MQS_ProjectType', 'MPR_ProjectType_projectNature', 'projectNature', 'projectNature', 1, 120, 3),
('MQR_ProjectType_remark', 'MQS_ProjectType', 'MPR_ProjectType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProjectType_creator', 'MQS_ProjectType', 'MPR_ProjectType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_ProjectType_company', 'MQS_ProjectType', 'MPR_ProjectType_company', 'company', 'company', 1, 120, 6),
('MQR_ProjectType_status', 'MQS_ProjectType', 'MPR_ProjectType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectType_code', 'MQS_ProjectType', 'MPR_ProjectType_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectType_name', 'MQS_ProjectType', 'MPR_ProjectType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProjectType_code', 'MPR_ProjectType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectType', 'A_ProjectType', 'ProjectType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_ProjectType', 'MUM_A_ProjectType', 'MQS_ProjectType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectType'),
('MAA_A_ProjectType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectType'),
('MAA_A_ProjectType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectType'),
('MAA_A_ProjectType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectType'),
('MAA_A_ProjectType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectType'),
('MAA_A_ProjectType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectType'),
('MAA_A_ProjectType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectType');

-- A_Residence (org.evlaren.groupmanagement.groupdata.main.A_ResidenceMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Residence', 'A_Residence', 'Residence', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Residence', 'Residence_default', 'Residence默认方案', 1, 1, 1, 'MC_Residence');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Residence_code', 'MQS_Residence', 'MPR_Residence_code', 'code', 'code', 1, 120, 1),
('MQR_Residence_name', 'MQS_Residence', 'MPR_Residence_name', 'name', 'name', 1, 120, 2),
('MQR_Residence_remark', 'MQS_Residence', 'MPR_Residence_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Residence_creator', 'MQS_Residence', 'MPR_Residence_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Residence_company', 'MQS_Residence', 'MPR_Residence_company', 'company', 'company', 1, 120, 5),
('MQR_Residence_status', 'MQS_Residence', 'MPR_Residence_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Residence_code', 'MQS_Residence', 'MPR_Residence_code', 'code', 'code', 8, 1, 1),
('MQC_Residence_name', 'MQS_Residence', 'MPR_Residence_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Residence_code', 'MPR_Residence_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Residence', 'A_Residence', 'Residence', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_Residence', 'MUM_A_Residence', 'MQS_Residence');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Residence_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Residence'),
('MAA_A_Residence_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Residence'),
('MAA_A_Residence_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Residence'),
('MAA_A_Residence_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Residence'),
('MAA_A_Residence_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Residence'),
('MAA_A_Residence_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Residence'),
('MAA_A_Residence_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Residence');

-- A_SaleContractType (org.evlaren.groupmanagement.groupdata.main.A_SaleContractTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleContractType', 'A_SaleContractType', 'SaleContractType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleContractType', 'SaleContractType_default', 'SaleContractType默认方案', 1, 1, 1, 'MC_SaleContractType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleContractType_code', 'MQS_SaleContractType', 'MPR_SaleContractType_code', 'code', 'code', 1, 120, 1),
('MQR_SaleContractType_name', 'MQS_SaleContractType', 'MPR_SaleContractType_name', 'name', 'name', 1, 120, 2),
('MQR_SaleContractType_remark', 'MQS_SaleContractType', 'MPR_SaleContractType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SaleContractType_creator', 'MQS_SaleContractType', 'MPR_SaleContractType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SaleContractType_company', 'MQS_SaleContractType', 'MPR_SaleContractType_company', 'company', 'company', 1, 120, 5),
('MQR_SaleContractType_status', 'MQS_SaleContractType', 'MPR_SaleContractType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleContractType_code', 'MQS_SaleContractType', 'MPR_SaleContractType_code', 'code', 'code', 8, 1, 1),
('MQC_SaleContractType_name', 'MQS_SaleContractType', 'MPR_SaleContractType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleContractType_code', 'MPR_SaleContractType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleContractType', 'A_SaleContractType', 'SaleContractType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_SaleContractType', 'MUM_A_SaleContractType', 'MQS_SaleContractType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleContractType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleContractType'),
('MAA_A_SaleContractType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleContractType'),
('MAA_A_SaleContractType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleContractType'),
('MAA_A_SaleContractType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleContractType'),
('MAA_A_SaleContractType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleContractType'),
('MAA_A_SaleContractType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleContractType'),
('MAA_A_SaleContractType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleContractType');

-- A_SalePhase (org.evlaren.groupmanagement.groupdata.main.A_SalePhaseMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SalePhase', 'A_SalePhase', 'SalePhase', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalePhase', 'SalePhase_default', 'SalePhase默认方案', 1, 1, 1, 'MC_SalePhase');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalePhase_code', 'MQS_SalePhase', 'MPR_SalePhase_code', 'code', 'code', 1, 120, 1),
('MQR_SalePhase_name', 'MQS_SalePhase', 'MPR_SalePhase_name', 'name', 'name', 1, 120, 2),
('MQR_SalePhase_remark', 'MQS_SalePhase', 'MPR_SalePhase_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SalePhase_creator', 'MQS_SalePhase', 'MPR_SalePhase_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SalePhase_company', 'MQS_SalePhase', 'MPR_SalePhase_company', 'company', 'company', 1, 120, 5),
('MQR_SalePhase_status', 'MQS_SalePhase', 'MPR_SalePhase_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalePhase_code', 'MQS_SalePhase', 'MPR_SalePhase_code', 'code', 'code', 8, 1, 1),
('MQC_SalePhase_name', 'MQS_SalePhase', 'MPR_SalePhase_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SalePhase_code', 'MPR_SalePhase_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SalePhase', 'A_SalePhase', 'SalePhase', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_SalePhase', 'MUM_A_SalePhase', 'MQS_SalePhase');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SalePhase_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SalePhase'),
('MAA_A_SalePhase_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SalePhase'),
('MAA_A_SalePhase_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SalePhase'),
('MAA_A_SalePhase_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SalePhase'),
('MAA_A_SalePhase_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SalePhase'),
('MAA_A_SalePhase_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SalePhase'),
('MAA_A_SalePhase_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SalePhase');

-- A_SalesMode (org.evlaren.groupmanagement.groupdata.main.A_SalesModeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SalesMode', 'A_SalesMode', 'SalesMode', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalesMode', 'SalesMode_default', 'SalesMode默认方案', 1, 1, 1, 'MC_SalesMode');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalesMode_code', 'MQS_SalesMode', 'MPR_SalesMode_code', 'code', 'code', 1, 120, 1),
('MQR_SalesMode_name', 'MQS_SalesMode', 'MPR_SalesMode_name', 'name', 'name', 1, 120, 2),
('MQR_SalesMode_remark', 'MQS_SalesMode', 'MPR_SalesMode_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SalesMode_creator', 'MQS_SalesMode', 'MPR_SalesMode_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SalesMode_company', 'MQS_SalesMode', 'MPR_SalesMode_company', 'company', 'company', 1, 120, 5),
('MQR_SalesMode_status', 'MQS_SalesMode', 'MPR_SalesMode_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalesMode_code', 'MQS_SalesMode', 'MPR_SalesMode_code', 'code', 'code', 8, 1, 1),
('MQC_SalesMode_name', 'MQS_SalesMode', 'MPR_SalesMode_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SalesMode_code', 'MPR_SalesMode_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SalesMode', 'A_SalesMode', 'SalesMode', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_SalesMode', 'MUM_A_SalesMode', 'MQS_SalesMode');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SalesMode_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SalesMode'),
('MAA_A_SalesMode_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SalesMode'),
('MAA_A_SalesMode_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SalesMode'),
('MAA_A_SalesMode_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SalesMode'),
('MAA_A_SalesMode_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SalesMode'),
('MAA_A_SalesMode_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SalesMode'),
('MAA_A_SalesMode_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SalesMode');

-- A_paymentKind (org.evlaren.groupmanagement.groupdata.main.A_paymentKindMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_paymentKind', 'A_paymentKind', 'PaymentKind', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PaymentKind', 'PaymentKind_default', 'PaymentKind默认方案', 1, 1, 1, 'MC_PaymentKind');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PaymentKind_code', 'MQS_PaymentKind', 'MPR_PaymentKind_code', 'code', 'code', 1, 120, 1),
('MQR_PaymentKind_name', 'MQS_PaymentKind', 'MPR_PaymentKind_name', 'name', 'name', 1, 120, 2),
('MQR_PaymentKind_remark', 'MQS_PaymentKind', 'MPR_PaymentKind_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PaymentKind_creator', 'MQS_PaymentKind', 'MPR_PaymentKind_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PaymentKind_company', 'MQS_PaymentKind', 'MPR_PaymentKind_company', 'company', 'company', 1, 120, 5),
('MQR_PaymentKind_status', 'MQS_PaymentKind', 'MPR_PaymentKind_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PaymentKind_code', 'MQS_PaymentKind', 'MPR_PaymentKind_code', 'code', 'code', 8, 1, 1),
('MQC_PaymentKind_name', 'MQS_PaymentKind', 'MPR_PaymentKind_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PaymentKind_code', 'MPR_PaymentKind_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_paymentKind', 'A_paymentKind', 'PaymentKind', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_PaymentKind', 'MUM_A_paymentKind', 'MQS_PaymentKind');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_paymentKind_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_paymentKind'),
('MAA_A_paymentKind_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_paymentKind'),
('MAA_A_paymentKind_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_paymentKind'),
('MAA_A_paymentKind_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_paymentKind'),
('MAA_A_paymentKind_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_paymentKind'),
('MAA_A_paymentKind_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_paymentKind'),
('MAA_A_paymentKind_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_paymentKind');

-- AuditReply (org.evlaren.groupmanagement.groupdata.main.AuditReplyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AuditReply', 'AuditReply', 'AuditReply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AuditReply', 'AuditReply_default', 'AuditReply默认方案', 1, 1, 1, 'MC_AuditReply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AuditReply_code', 'MQS_AuditReply', 'MPR_AuditReply_code', 'code', 'code', 1, 120, 1),
('MQR_AuditReply_name', 'MQS_AuditReply', 'MPR_AuditReply_name', 'name', 'name', 1, 120, 2),
('MQR_AuditReply_audit', 'MQS_AuditReply', 'MPR_AuditReply_audit', 'audit', 'audit', 1, 120, 3),
('MQR_AuditReply_publish', 'MQS_AuditReply', 'MPR_AuditReply_publish', 'publish', 'publish', 1, 120, 4),
('MQR_AuditReply_remark', 'MQS_AuditReply', 'MPR_AuditReply_remark', 'remark', 'remark', 1, 120, 5),
('MQR_AuditReply_replyContent', 'MQS_AuditReply', 'MPR_AuditReply_replyContent', 'replyContent', 'replyContent', 1, 120, 6),
('MQR_AuditReply_replyContentPath', 'MQS_AuditReply', 'MPR_AuditReply_replyContentPath', 'replyContentPath', 'replyContentPath', 1, 120, 7),
('MQR_AuditReply_parentReply', 'MQS_AuditReply', 'MPR_AuditReply_parentReply', 'parentReply', 'parentReply', 1, 120, 8),
('MQR_AuditReply_replyPesron', 'MQS_AuditReply', 'MPR_AuditReply_replyPesron', 'replyPesron', 'replyPesron', 1, 120, 9),
('MQR_AuditReply_replyedPesron', 'MQS_AuditReply', 'MPR_AuditReply_replyedPesron', 'replyedPesron', 'replyedPesron', 1, 120, 10),
('MQR_AuditReply_creator', 'MQS_AuditReply', 'MPR_AuditReply_creator', 'creator', 'creator', 1, 120, 11),
('MQR_AuditReply_company', 'MQS_AuditReply', 'MPR_AuditReply_company', 'company', 'company', 1, 120, 12),
('MQR_AuditReply_status', 'MQS_AuditReply', 'MPR_AuditReply_status', 'status', 'status', 1, 120, 13);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AuditReply_code', 'MQS_AuditReply', 'MPR_AuditReply_code', 'code', 'code', 8, 1, 1),
('MQC_AuditReply_name', 'MQS_AuditReply', 'MPR_AuditReply_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AuditReply_code', 'MPR_AuditReply_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AuditReply', 'AuditReply', 'AuditReply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_groupdata', 'MC_AuditReply', 'MUM_AuditReply', 'MQS_AuditReply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AuditReply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AuditReply'),
('MAA_AuditReply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AuditReply'),
('MAA_AuditReply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AuditReply'),
('MAA_AuditReply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AuditReply'),
('MAA_AuditReply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AuditReply'),
('MAA_AuditReply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AuditReply'),
('MAA_AuditReply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AuditReply');

-- AccountClassify (org.evlaren.groupmanagement.subject.main.AccountClassifyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AccountClassify', 'AccountClassify', 'AccountClassify', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AccountClassify', 'AccountClassify_default', 'AccountClassify默认方案', 1, 1, 1, 'MC_AccountClassify');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AccountClassify_code', 'MQS_AccountClassify', 'MPR_AccountClassify_code', 'code', 'code', 1, 120, 1),
('MQR_AccountClassify_name', 'MQS_AccountClassify', 'MPR_AccountClassify_name', 'name', 'name', 1, 120, 2),
('MQR_AccountClassify_cmpAccount', 'MQS_AccountClassify', 'MPR_AccountClassify_cmpAccount', 'cmpAccount', 'cmpAccount', 1, 120, 3),
('MQR_AccountClassify_fundFlow', 'MQS_AccountClassify', 'MPR_AccountClassify_fundFlow', 'fundFlow', 'fundFlow', 1, 120, 4),
('MQR_AccountClassify_oprSubjectType', 'MQS_AccountClassify', 'MPR_AccountClassify_oprSubjectType', 'oprSubjectType', 'oprSubjectType', 1, 120, 5),
('MQR_AccountClassify_proAccount', 'MQS_AccountClassify', 'MPR_AccountClassify_proAccount', 'proAccount', 'proAccount', 1, 120, 6),
('MQR_AccountClassify_remark', 'MQS_AccountClassify', 'MPR_AccountClassify_remark', 'remark', 'remark', 1, 120, 7),
('MQR_AccountClassify_creator', 'MQS_AccountClassify', 'MPR_AccountClassify_creator', 'creator', 'creator', 1, 120, 8),
('MQR_AccountClassify_company', 'MQS_AccountClassify', 'MPR_AccountClassify_company', 'company', 'company', 1, 120, 9),
('MQR_AccountClassify_status', 'MQS_AccountClassify', 'MPR_AccountClassify_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AccountClassify_code', 'MQS_AccountClassify', 'MPR_AccountClassify_code', 'code', 'code', 8, 1, 1),
('MQC_AccountClassify_name', 'MQS_AccountClassify', 'MPR_AccountClassify_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AccountClassify_code', 'MPR_AccountClassify_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AccountClassify', 'AccountClassify', 'AccountClassify', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_subject', 'MC_AccountClassify', 'MUM_AccountClassify', 'MQS_AccountClassify');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AccountClassify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AccountClassify'),
('MAA_AccountClassify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AccountClassify'),
('MAA_AccountClassify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AccountClassify'),
('MAA_AccountClassify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AccountClassify'),
('MAA_AccountClassify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AccountClassify'),
('MAA_AccountClassify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AccountClassify'),
('MAA_AccountClassify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AccountClassify');

-- CompanyAccount (org.evlaren.groupmanagement.subject.main.CompanyAccountMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanyAccount', 'CompanyAccount', 'CompanyAccount', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CompanyAccount', 'CompanyAccount_default', 'CompanyAccount默认方案', 1, 1, 1, 'MC_CompanyAccount');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CompanyAccount_voucherID', 'MQS_CompanyAccount', 'MPR_CompanyAccount_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CompanyAccount_name', 'MQS_CompanyAccount', 'MPR_CompanyAccount_name', 'name', 'name', 1, 120, 2),
('MQR_CompanyAccount_voucherDate', 'MQS_CompanyAccount', 'MPR_CompanyAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_CompanyAccount_handler', 'MQS_CompanyAccount', 'MPR_CompanyAccount_handler', 'handler', 'handler', 1, 120, 4),
('MQR_CompanyAccount_newVer', 'MQS_CompanyAccount', 'MPR_CompanyAccount_newVer', 'newVer', 'newVer', 1, 120, 5),
('MQR_CompanyAccount_remark', 'MQS_CompanyAccount', 'MPR_CompanyAccount_remark', 'remark', 'remark', 1, 120, 6),
('MQR_CompanyAccount_srcMActivityOid', 'MQS_CompanyAccount', 'MPR_CompanyAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_CompanyAccount_srcMClassOid', 'MQS_CompanyAccount', 'MPR_CompanyAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_CompanyAccount_srcVoucherID', 'MQS_CompanyAccount', 'MPR_CompanyAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_CompanyAccount_srcVoucherOid', 'MQS_CompanyAccount', 'MPR_CompanyAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_CompanyAccount_version', 'MQS_CompanyAccount', 'MPR_CompanyAccount_version', 'version', 'version', 1, 120, 11),
('MQR_CompanyAccount_versionNum', 'MQS_CompanyAccount', 'MPR_CompanyAccount_versionNum', 'versionNum', 'versionNum', 1, 120, 12),
('MQR_CompanyAccount_vocherSource', 'MQS_CompanyAccount', 'MPR_CompanyAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_CompanyAccount_gestor', 'MQS_CompanyAccount', 'MPR_CompanyAccount_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_CompanyAccount_subject', 'MQS_CompanyAccount', 'MPR_CompanyAccount_subject', 'subject', 'subject', 1, 120, 15),
('MQR_CompanyAccount_creator', 'MQS_CompanyAccount', 'MPR_CompanyAccount_creator', 'creator', 'creator', 1, 120, 16),
('MQR_CompanyAccount_company', 'MQS_CompanyAccount', 'MPR_CompanyAccount_company', 'company', 'company', 1, 120, 17),
('MQR_CompanyAccount_status', 'MQS_CompanyAccount', 'MPR_CompanyAccount_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CompanyAccount_voucherID', 'MQS_CompanyAccount', 'MPR_CompanyAccount_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_CompanyAccount_name', 'MQS_CompanyAccount', 'MPR_CompanyAccount_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CompanyAccount', 'CompanyAccount', 'CompanyAccount', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_subject', 'MC_CompanyAccount', 'MUM_CompanyAccount', 'MQS_CompanyAccount');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CompanyAccount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CompanyAccount'),
('MAA_CompanyAccount_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CompanyAccount');

-- GroupAccount (org.evlaren.groupmanagement.subject.main.GroupAccountMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GroupAccount', 'GroupAccount', 'GroupAccount', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GroupAccount', 'GroupAccount_default', 'GroupAccount默认方案', 1, 1, 1, 'MC_GroupAccount');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GroupAccount_voucherID', 'MQS_GroupAccount', 'MPR_GroupAccount_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_GroupAccount_name', 'MQS_GroupAccount', 'MPR_GroupAccount_name', 'name', 'name', 1, 120, 2),
('MQR_GroupAccount_voucherDate', 'MQS_GroupAccount', 'MPR_GroupAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_GroupAccount_disenable', 'MQS_GroupAccount', 'MPR_GroupAccount_disenable', 'disenable', 'disenable', 1, 120, 4),
('MQR_GroupAccount_handler', 'MQS_GroupAccount', 'MPR_GroupAccount_handler', 'handler', 'handler', 1, 120, 5),
('MQR_GroupAccount_newVer', 'MQS_GroupAccount', 'MPR_GroupAccount_newVer', 'newVer', 'newVer', 1, 120, 6),
('MQR_GroupAccount_remark', 'MQS_GroupAccount', 'MPR_GroupAccount_remark', 'remark', 'remark', 1, 120, 7),
('MQR_GroupAccount_srcMActivityOid', 'MQS_GroupAccount', 'MPR_GroupAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_GroupAccount_srcMClassOid', 'MQS_GroupAccount', 'MPR_GroupAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_GroupAccount_srcVoucherID', 'MQS_GroupAccount', 'MPR_GroupAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_GroupAccount_srcVoucherOid', 'MQS_GroupAccount', 'MPR_GroupAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_GroupAccount_version', 'MQS_GroupAccount', 'MPR_GroupAccount_version', 'version', 'version', 1, 120, 12),
('MQR_GroupAccount_versionNum', 'MQS_GroupAccount', 'MPR_GroupAccount_versionNum', 'versionNum', 'versionNum', 1, 120, 13),
('MQR_GroupAccount_vocherSource', 'MQS_GroupAccount', 'MPR_GroupAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_GroupAccount_gestor', 'MQS_GroupAccount', 'MPR_GroupAccount_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_GroupAccount_creator', 'MQS_GroupAccount', 'MPR_GroupAccount_creator', 'creator', 'creator', 1, 120, 16),
('MQR_GroupAccount_company', 'MQS_GroupAccount', 'MPR_GroupAccount_company', 'company', 'company', 1, 120, 17),
('MQR_GroupAccount_status', 'MQS_GroupAccount', 'MPR_GroupAccount_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_GroupAccount_voucherID', 'MQS_GroupAccount', 'MPR_GroupAccount_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_GroupAccount_name', 'MQS_GroupAccount', 'MPR_GroupAccount_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GroupAccount', 'GroupAccount', 'GroupAccount', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_subject', 'MC_GroupAccount', 'MUM_GroupAccount', 'MQS_GroupAccount');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GroupAccount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GroupAccount'),
('MAA_GroupAccount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GroupAccount'),
('MAA_GroupAccount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GroupAccount'),
('MAA_GroupAccount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GroupAccount'),
('MAA_GroupAccount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GroupAccount'),
('MAA_GroupAccount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GroupAccount'),
('MAA_GroupAccount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GroupAccount'),
('MAA_GroupAccount_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_GroupAccount'),
('MAA_GroupAccount_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_GroupAccount'),
('MAA_GroupAccount_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_GroupAccount'),
('MAA_GroupAccount_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_GroupAccount');

-- StandGroupAccount (org.evlaren.groupmanagement.subject.main.StandGroupAccountMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StandGroupAccount', 'StandGroupAccount', 'GroupAccount', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StandGroupAccount', 'StandGroupAccount', 'GroupAccount', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_subject', 'MC_GroupAccount', 'MUM_StandGroupAccount', 'MQS_GroupAccount');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StandGroupAccount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StandGroupAccount'),
('MAA_StandGroupAccount_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StandGroupAccount');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_020_groupmanagement', '020_groupmanagement', '集团管控', '00010018', 0, 1, 18, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_A_Aptitude', 'A_Aptitude', 'Aptitude', '000100180001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_Aptitude', NULL),
('MENU_A_Area', 'A_Area', 'Area', '000100180002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_Area', NULL),
('MENU_A_BalanceMode', 'A_BalanceMode', 'BalanceMode', '000100180003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_BalanceMode', NULL),
('MENU_A_Bank', 'A_Bank', 'Bank', '000100180004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_Bank', NULL),
('MENU_A_BuildingKind', 'A_BuildingKind', 'BuildingKind', '000100180005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_BuildingKind', NULL),
('MENU_A_CertificateType', 'A_CertificateType', 'CertificateType', '000100180006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_CertificateType', NULL),
('MENU_A_ConstructKind', 'A_ConstructKind', 'ConstructKind', '000100180007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_ConstructKind', NULL),
('MENU_A_ContractAddtionalType', 'A_ContractAddtionalType', 'ContractAddtionalType', '000100180008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_ContractAddtionalType', NULL),
('MENU_A_ContractCancelReason', 'A_ContractCancelReason', 'ContractCancelReason', '000100180009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_ContractCancelReason', NULL),
('MENU_A_Country', 'A_Country', 'Country', '000100180010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_Country', NULL),
('MENU_A_Currency', 'A_Currency', 'Currency', '000100180011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_Currency', NULL),
('MENU_A_CustomerAdviceCatalog', 'A_CustomerAdviceCatalog', 'CustomerAdviceCatalog', '000100180012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_CustomerAdviceCatalog', NULL),
('MENU_A_CustomerSuitCatalog', 'A_CustomerSuitCatalog', 'CustomerSuitCatalog', '000100180013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_CustomerSuitCatalog', NULL),
('MENU_A_DevelopForm', 'A_DevelopForm', 'DevelopForm', '000100180014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_DevelopForm', NULL),
('MENU_A_DevelopTaskType', 'A_DevelopTaskType', 'DevelopTaskType', '000100180015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_DevelopTaskType', NULL),
('MENU_A_DiscountType', 'A_DiscountType', 'DiscountType', '000100180016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_DiscountType', NULL),
('MENU_A_FundItem', 'A_FundItem', 'FundItem', '000100180017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_FundItem', NULL),
('MENU_A_InterestRateTable', 'A_InterestRateTable', 'InterestRateTable', '000100180018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_InterestRateTable', NULL),
('MENU_A_LandAcquisitionMode', 'A_LandAcquisitionMode', 'LandAcquisitionMode', '000100180019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_LandAcquisitionMode', NULL),
('MENU_A_LoseReason', 'A_LoseReason', 'LoseReason', '000100180020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_LoseReason', NULL),
('MENU_A_MarketDocumentCatalog', 'A_MarketDocumentCatalog', 'MarketDocumentCatalog', '000100180021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_MarketDocumentCatalog', NULL),
('MENU_A_MeasureUnit', 'A_MeasureUnit', 'MeasureUnit', '000100180022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_MeasureUnit', NULL),
('MENU_A_OpporunityLevel', 'A_OpporunityLevel', 'OpporunityLevel', '000100180023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_OpporunityLevel', NULL),
('MENU_A_ProjectModifyCatalog', 'A_ProjectModifyCatalog', 'ProjectModifyCatalog', '000100180024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_ProjectModifyCatalog', NULL),
('MENU_A_ProjectType', 'A_ProjectType', 'ProjectType', '000100180025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_ProjectType', NULL),
('MENU_A_Residence', 'A_Residence', 'Residence', '000100180026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_Residence', NULL),
('MENU_A_SaleContractType', 'A_SaleContractType', 'SaleContractType', '000100180027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_SaleContractType', NULL),
('MENU_A_SalePhase', 'A_SalePhase', 'SalePhase', '000100180028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_SalePhase', NULL),
('MENU_A_SalesMode', 'A_SalesMode', 'SalesMode', '000100180029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_SalesMode', NULL),
('MENU_A_paymentKind', 'A_paymentKind', 'PaymentKind', '000100180030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_A_paymentKind', NULL),
('MENU_AuditReply', 'AuditReply', 'AuditReply', '000100180031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_AuditReply', NULL),
('MENU_AccountClassify', 'AccountClassify', 'AccountClassify', '000100180032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_AccountClassify', NULL),
('MENU_CompanyAccount', 'CompanyAccount', 'CompanyAccount', '000100180033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_CompanyAccount', NULL),
('MENU_GroupAccount', 'GroupAccount', 'GroupAccount', '000100180034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_GroupAccount', NULL),
('MENU_StandGroupAccount', 'StandGroupAccount', 'GroupAccount', '000100180035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_020_groupmanagement', 'MA_StandGroupAccount', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_exportTemplateExcel', 'exportTemplateExcel', '輸出模板文件', 'exportTemplateExcel', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_GroupAccount_exportTemplateExcel', 12, 0, 1, 2, 'MAC_exportTemplateExcel', 'MUM_GroupAccount');

-- the operations of the part's screens that the block above leaves out, each with its control (the code's own model): the
-- company chart's form buttons (CompanyAccount: changeCompany, whose company the generic form shows read-only, and exportToExcel,
-- its own export of the voucher's account lines to CompanyAccountLine.xls). The rest of the two charts' operations are the tree
-- grid's and the pickers' data fetches, the template's import and viewScheme, and codes run by no method (README text).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_changeCompany', 'changeCompany', 'changeCompany', 'changeCompany', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_CompanyAccount_changeCompany', 30, 0, 1, 2, 'MAC_changeCompany', 'MUM_CompanyAccount', NULL),
('MAA_CompanyAccount_exportToExcel', 31, 0, 1, 2, 'MAC_exportToExcel', 'MUM_CompanyAccount', NULL);
