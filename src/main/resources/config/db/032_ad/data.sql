-- the AD domains' screen A_addomain (A_addomainMain, GeneralBasicDataMain): a domain's code is its
-- name (a.b.com, or a DN), its remark the domain controller's address (host:port), its base path the
-- organisation unit of its users.
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_addomain', 'A_addomain', 'AD域', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Addomain', 'Addomain_default', 'AD域默认方案', 1, 1, 1, 'MC_Addomain');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Addomain_code', 'MQS_Addomain', 'MPR_Addomain_code', 'code', '域名', 1, 160, 1),
('MQR_Addomain_name', 'MQS_Addomain', 'MPR_Addomain_name', 'name', '名称', 1, 120, 2),
('MQR_Addomain_remark', 'MQS_Addomain', 'MPR_Addomain_remark', 'remark', '域控制器地址', 1, 160, 3),
('MQR_Addomain_basePath', 'MQS_Addomain', 'MPR_Addomain_basePath', 'basePath', '用户所在组织单位', 1, 160, 4),
('MQR_Addomain_status', 'MQS_Addomain', 'MPR_Addomain_status', 'status', '状态', 1, 80, 5);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Addomain_code', 'MQS_Addomain', 'MPR_Addomain_code', 'code', '域名', 8, 1, 1),
('MQC_Addomain_name', 'MQS_Addomain', 'MPR_Addomain_name', 'name', '名称', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Addomain_code', 'MPR_Addomain_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_addomain', 'A_addomain', 'AD域', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_security_ad', 'MC_Addomain', 'MUM_A_addomain', 'MQS_Addomain');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_addomain_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_addomain'),
('MAA_A_addomain_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_addomain'),
('MAA_A_addomain_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_addomain'),
('MAA_A_addomain_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_addomain'),
('MAA_A_addomain_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_addomain'),
('MAA_A_addomain_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_addomain'),
('MAA_A_addomain_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_addomain');
