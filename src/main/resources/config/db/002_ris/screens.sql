-- Screens of 002_ris: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- PGeneralBasicData (com.fennorex.ris.core.main.PGeneralBasicDataMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PGeneralBasicData', 'PGeneralBasicData', 'CustomerArea', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerArea', 'CustomerArea_default', 'CustomerArea默认方案', 1, 1, 1, 'MC_CustomerArea');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerArea_code', 'MQS_CustomerArea', 'MPR_CustomerArea_code', 'code', 'code', 1, 120, 1),
('MQR_CustomerArea_name', 'MQS_CustomerArea', 'MPR_CustomerArea_name', 'name', 'name', 1, 120, 2),
('MQR_CustomerArea_remark', 'MQS_CustomerArea', 'MPR_CustomerArea_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CustomerArea_project', 'MQS_CustomerArea', 'MPR_CustomerArea_project', 'project', 'project', 1, 120, 4),
('MQR_CustomerArea_creator', 'MQS_CustomerArea', 'MPR_CustomerArea_creator', 'creator', 'creator', 1, 120, 5),
('MQR_CustomerArea_company', 'MQS_CustomerArea', 'MPR_CustomerArea_company', 'company', 'company', 1, 120, 6),
('MQR_CustomerArea_status', 'MQS_CustomerArea', 'MPR_CustomerArea_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerArea_code', 'MQS_CustomerArea', 'MPR_CustomerArea_code', 'code', 'code', 8, 1, 1),
('MQC_CustomerArea_name', 'MQS_CustomerArea', 'MPR_CustomerArea_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CustomerArea_code', 'MPR_CustomerArea_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PGeneralBasicData', 'PGeneralBasicData', 'CustomerArea', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_CustomerArea', 'MUM_PGeneralBasicData', 'MQS_CustomerArea');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PGeneralBasicData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PGeneralBasicData'),
('MAA_PGeneralBasicData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PGeneralBasicData'),
('MAA_PGeneralBasicData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PGeneralBasicData'),
('MAA_PGeneralBasicData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PGeneralBasicData'),
('MAA_PGeneralBasicData_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PGeneralBasicData'),
('MAA_PGeneralBasicData_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PGeneralBasicData'),
('MAA_PGeneralBasicData_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PGeneralBasicData');

-- PGeneralData (com.fennorex.ris.core.main.PGeneralDataMain, PGeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PGeneralData', 'PGeneralData', 'ConstReGuideElement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ConstReGuideElement', 'ConstReGuideElement_default', 'ConstReGuideElement默认方案', 1, 1, 1, 'MC_ConstReGuideElement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ConstReGuideElement_height', 'MQS_ConstReGuideElement', 'MPR_ConstReGuideElement_height', 'height', 'height', 1, 120, 1),
('MQR_ConstReGuideElement_left', 'MQS_ConstReGuideElement', 'MPR_ConstReGuideElement_left', 'left', 'left', 1, 120, 2),
('MQR_ConstReGuideElement_top', 'MQS_ConstReGuideElement', 'MPR_ConstReGuideElement_top', 'top', 'top', 1, 120, 3),
('MQR_ConstReGuideElement_width', 'MQS_ConstReGuideElement', 'MPR_ConstReGuideElement_width', 'width', 'width', 1, 120, 4),
('MQR_ConstReGuideElement_constReType', 'MQS_ConstReGuideElement', 'MPR_ConstReGuideElement_constReType', 'constReType', 'constReType', 1, 120, 5),
('MQR_ConstReGuideElement_project', 'MQS_ConstReGuideElement', 'MPR_ConstReGuideElement_project', 'project', 'project', 1, 120, 6),
('MQR_ConstReGuideElement_creator', 'MQS_ConstReGuideElement', 'MPR_ConstReGuideElement_creator', 'creator', 'creator', 1, 120, 7),
('MQR_ConstReGuideElement_company', 'MQS_ConstReGuideElement', 'MPR_ConstReGuideElement_company', 'company', 'company', 1, 120, 8),
('MQR_ConstReGuideElement_status', 'MQS_ConstReGuideElement', 'MPR_ConstReGuideElement_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PGeneralData', 'PGeneralData', 'ConstReGuideElement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReGuideElement', 'MUM_PGeneralData', 'MQS_ConstReGuideElement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PGeneralData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PGeneralData'),
('MAA_PGeneralData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PGeneralData'),
('MAA_PGeneralData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PGeneralData'),
('MAA_PGeneralData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PGeneralData'),
('MAA_PGeneralData_save', 5, 0, 1, 2, 'MAC_save', 'MUM_PGeneralData');

-- PGeneralDataWithAttachment (com.fennorex.ris.core.main.PGeneralDataWithAttachmentMain, PGeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PGeneralDataWithAttachment', 'PGeneralDataWithAttachment', 'MarketDocument', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TeemsMail', 'TeemsMail_default', 'TeemsMail默认方案', 1, 1, 1, 'MC_TeemsMail');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TeemsMail_addresser', 'MQS_TeemsMail', 'MPR_TeemsMail_addresser', 'addresser', 'addresser', 1, 120, 1),
('MQR_TeemsMail_auditorOId', 'MQS_TeemsMail', 'MPR_TeemsMail_auditorOId', 'auditorOId', 'auditorOId', 1, 120, 2),
('MQR_TeemsMail_businessDataOId', 'MQS_TeemsMail', 'MPR_TeemsMail_businessDataOId', 'businessDataOId', 'businessDataOId', 1, 120, 3),
('MQR_TeemsMail_businessName', 'MQS_TeemsMail', 'MPR_TeemsMail_businessName', 'businessName', 'businessName', 1, 120, 4),
('MQR_TeemsMail_category', 'MQS_TeemsMail', 'MPR_TeemsMail_category', 'category', 'category', 1, 120, 5),
('MQR_TeemsMail_childrenNumber', 'MQS_TeemsMail', 'MPR_TeemsMail_childrenNumber', 'childrenNumber', 'childrenNumber', 1, 120, 6),
('MQR_TeemsMail_dataCatOId', 'MQS_TeemsMail', 'MPR_TeemsMail_dataCatOId', 'dataCatOId', 'dataCatOId', 1, 120, 7),
('MQR_TeemsMail_isExclusive', 'MQS_TeemsMail', 'MPR_TeemsMail_isExclusive', 'isExclusive', 'isExclusive', 1, 120, 8),
('MQR_TeemsMail_mailBoxType', 'MQS_TeemsMail', 'MPR_TeemsMail_mailBoxType', 'mailBoxType', 'mailBoxType', 1, 120, 9),
('MQR_TeemsMail_passResolution', 'MQS_TeemsMail', 'MPR_TeemsMail_passResolution', 'passResolution', 'passResolution', 1, 120, 10),
('MQR_TeemsMail_priority', 'MQS_TeemsMail', 'MPR_TeemsMail_priority', 'priority', 'priority', 1, 120, 11),
('MQR_TeemsMail_processItemOId', 'MQS_TeemsMail', 'MPR_TeemsMail_processItemOId', 'processItemOId', 'processItemOId', 1, 120, 12),
('MQR_TeemsMail_processTime', 'MQS_TeemsMail', 'MPR_TeemsMail_processTime', 'processTime', 'processTime', 1, 120, 13),
('MQR_TeemsMail_receiveTime', 'MQS_TeemsMail', 'MPR_TeemsMail_receiveTime', 'receiveTime', 'receiveTime', 1, 120, 14),
('MQR_TeemsMail_subject', 'MQS_TeemsMail', 'MPR_TeemsMail_subject', 'subject', 'subject', 1, 120, 15),
('MQR_TeemsMail_tempStatus', 'MQS_TeemsMail', 'MPR_TeemsMail_tempStatus', 'tempStatus', 'tempStatus', 1, 120, 16),
('MQR_TeemsMail_creator', 'MQS_TeemsMail', 'MPR_TeemsMail_creator', 'creator', 'creator', 1, 120, 17),
('MQR_TeemsMail_company', 'MQS_TeemsMail', 'MPR_TeemsMail_company', 'company', 'company', 1, 120, 18),
('MQR_TeemsMail_status', 'MQS_TeemsMail', 'MPR_TeemsMail_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PGeneralDataWithAttachment', 'PGeneralDataWithAttachment', 'MarketDocument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_MarketDocument', 'MUM_PGeneralDataWithAttachment', 'MQS_MarketDocument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PGeneralDataWithAttachment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PGeneralDataWithAttachment'),
('MAA_PGeneralDataWithAttachment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PGeneralDataWithAttachment'),
('MAA_PGeneralDataWithAttachment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PGeneralDataWithAttachment'),
('MAA_PGeneralDataWithAttachment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PGeneralDataWithAttachment'),
('MAA_PGeneralDataWithAttachment_save', 5, 0, 1, 2, 'MAC_save', 'MUM_PGeneralDataWithAttachment'),
('MAA_PGeneralDataWithAttachment_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_PGeneralDataWithAttachment'),
('MAA_PGeneralDataWithAttachment_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PGeneralDataWithAttachment'),
('MAA_PGeneralDataWithAttachment_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_PGeneralDataWithAttachment'),
('MAA_PGeneralDataWithAttachment_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_PGeneralDataWithAttachment');

-- PGeneralHd (com.fennorex.ris.core.main.PGeneralHdMain, PGeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PGeneralHd', 'PGeneralHd', 'ContractAuthorization', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractAuthorization', 'ContractAuthorization_default', 'ContractAuthorization默认方案', 1, 1, 1, 'MC_ContractAuthorization');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractAuthorization_allowMyAudit', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_allowMyAudit', 'allowMyAudit', 'allowMyAudit', 1, 120, 1),
('MQR_ContractAuthorization_allowMyCreate', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_allowMyCreate', 'allowMyCreate', 'allowMyCreate', 1, 120, 2),
('MQR_ContractAuthorization_allowMyHandle', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_allowMyHandle', 'allowMyHandle', 'allowMyHandle', 1, 120, 3),
('MQR_ContractAuthorization_authorizationType', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_authorizationType', 'authorizationType', 'authorizationType', 1, 120, 4),
('MQR_ContractAuthorization_businessLeader', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_businessLeader', 'businessLeader', 'businessLeader', 1, 120, 5),
('MQR_ContractAuthorization_businessLeaderAll', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_businessLeaderAll', 'businessLeaderAll', 'businessLeaderAll', 1, 120, 6),
('MQR_ContractAuthorization_directLeader', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_directLeader', 'directLeader', 'directLeader', 1, 120, 7),
('MQR_ContractAuthorization_directLeaderAll', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_directLeaderAll', 'directLeaderAll', 'directLeaderAll', 1, 120, 8),
('MQR_ContractAuthorization_parttime', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_parttime', 'parttime', 'parttime', 1, 120, 9),
('MQR_ContractAuthorization_vicePresident', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_vicePresident', 'vicePresident', 'vicePresident', 1, 120, 10),
('MQR_ContractAuthorization_contract', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_contract', 'contract', 'contract', 1, 120, 11),
('MQR_ContractAuthorization_project', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_project', 'project', 'project', 1, 120, 12),
('MQR_ContractAuthorization_creator', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_creator', 'creator', 'creator', 1, 120, 13),
('MQR_ContractAuthorization_company', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_company', 'company', 'company', 1, 120, 14),
('MQR_ContractAuthorization_status', 'MQS_ContractAuthorization', 'MPR_ContractAuthorization_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PGeneralHd', 'PGeneralHd', 'ContractAuthorization', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_contractmanagement_contractregister', 'MC_ContractAuthorization', 'MUM_PGeneralHd', 'MQS_ContractAuthorization');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PGeneralHd_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PGeneralHd'),
('MAA_PGeneralHd_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PGeneralHd'),
('MAA_PGeneralHd_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PGeneralHd'),
('MAA_PGeneralHd_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PGeneralHd'),
('MAA_PGeneralHd_save', 5, 0, 1, 2, 'MAC_save', 'MUM_PGeneralHd'),
('MAA_PGeneralHd_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_PGeneralHd'),
('MAA_PGeneralHd_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PGeneralHd'),
('MAA_PGeneralHd_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_PGeneralHd'),
('MAA_PGeneralHd_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_PGeneralHd');

-- PGeneralVoucher (com.fennorex.ris.core.main.PGeneralVoucherMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PGeneralVoucher', 'PGeneralVoucher', 'SaleBill', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalesMonth', 'SalesMonth_default', 'SalesMonth默认方案', 1, 1, 1, 'MC_SalesMonth');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalesMonth_voucherID', 'MQS_SalesMonth', 'MPR_SalesMonth_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SalesMonth_voucherDate', 'MQS_SalesMonth', 'MPR_SalesMonth_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SalesMonth_amount', 'MQS_SalesMonth', 'MPR_SalesMonth_amount', 'amount', 'amount', 1, 120, 3),
('MQR_SalesMonth_amountSum', 'MQS_SalesMonth', 'MPR_SalesMonth_amountSum', 'amountSum', 'amountSum', 1, 120, 4),
('MQR_SalesMonth_amountTarget', 'MQS_SalesMonth', 'MPR_SalesMonth_amountTarget', 'amountTarget', 'amountTarget', 1, 120, 5),
('MQR_SalesMonth_area', 'MQS_SalesMonth', 'MPR_SalesMonth_area', 'area', 'area', 1, 120, 6),
('MQR_SalesMonth_areaSum', 'MQS_SalesMonth', 'MPR_SalesMonth_areaSum', 'areaSum', 'areaSum', 1, 120, 7),
('MQR_SalesMonth_areaTarget', 'MQS_SalesMonth', 'MPR_SalesMonth_areaTarget', 'areaTarget', 'areaTarget', 1, 120, 8),
('MQR_SalesMonth_firstMoney', 'MQS_SalesMonth', 'MPR_SalesMonth_firstMoney', 'firstMoney', 'firstMoney', 1, 120, 9),
('MQR_SalesMonth_handler', 'MQS_SalesMonth', 'MPR_SalesMonth_handler', 'handler', 'handler', 1, 120, 10),
('MQR_SalesMonth_money', 'MQS_SalesMonth', 'MPR_SalesMonth_money', 'money', 'money', 1, 120, 11),
('MQR_SalesMonth_moneySum', 'MQS_SalesMonth', 'MPR_SalesMonth_moneySum', 'moneySum', 'moneySum', 1, 120, 12),
('MQR_SalesMonth_moneyTarget', 'MQS_SalesMonth', 'MPR_SalesMonth_moneyTarget', 'moneyTarget', 'moneyTarget', 1, 120, 13),
('MQR_SalesMonth_month', 'MQS_SalesMonth', 'MPR_SalesMonth_month', 'month', 'month', 1, 120, 14),
('MQR_SalesMonth_newMoney', 'MQS_SalesMonth', 'MPR_SalesMonth_newMoney', 'newMoney', 'newMoney', 1, 120, 15),
('MQR_SalesMonth_orderDate', 'MQS_SalesMonth', 'MPR_SalesMonth_orderDate', 'orderDate', 'orderDate', 1, 120, 16),
('MQR_SalesMonth_payment', 'MQS_SalesMonth', 'MPR_SalesMonth_payment', 'payment', 'payment', 1, 120, 17),
('MQR_SalesMonth_paymentSum', 'MQS_SalesMonth', 'MPR_SalesMonth_paymentSum', 'paymentSum', 'paymentSum', 1, 120, 18),
('MQR_SalesMonth_paymentTarget', 'MQS_SalesMonth', 'MPR_SalesMonth_paymentTarget', 'paymentTarget', 'paymentTarget', 1, 120, 19),
('MQR_SalesMonth_remark', 'MQS_SalesMonth', 'MPR_SalesMonth_remark', 'remark', 'remark', 1, 120, 20),
('MQR_SalesMonth_status', 'MQS_SalesMonth', 'MPR_SalesMonth_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalesMonth_voucherID', 'MQS_SalesMonth', 'MPR_SalesMonth_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PGeneralVoucher', 'PGeneralVoucher', 'SaleBill', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_finance', 'MC_SaleBill', 'MUM_PGeneralVoucher', 'MQS_SaleBill');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PGeneralVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PGeneralVoucher');

-- PHdBasicDataEdit (com.fennorex.ris.core.main.PHdBasicDataEditMain, PHdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PHdBasicDataEdit', 'PHdBasicDataEdit', 'FinalECostSelect', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinalECostSelect', 'FinalECostSelect_default', 'FinalECostSelect默认方案', 1, 1, 1, 'MC_FinalECostSelect');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinalECostSelect_code', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_code', 'code', 'code', 1, 120, 1),
('MQR_FinalECostSelect_name', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_name', 'name', 'name', 1, 120, 2),
('MQR_FinalECostSelect_calculatorDate', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_calculatorDate', 'calculatorDate', 'calculatorDate', 1, 120, 3),
('MQR_FinalECostSelect_isNew', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_isNew', 'isNew', 'isNew', 1, 120, 4),
('MQR_FinalECostSelect_remark', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_remark', 'remark', 'remark', 1, 120, 5),
('MQR_FinalECostSelect_sumCost', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_sumCost', 'sumCost', 'sumCost', 1, 120, 6),
('MQR_FinalECostSelect_versionNO', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_versionNO', 'versionNO', 'versionNO', 1, 120, 7),
('MQR_FinalECostSelect_versionNum', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_versionNum', 'versionNum', 'versionNum', 1, 120, 8),
('MQR_FinalECostSelect_calculator', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_calculator', 'calculator', 'calculator', 1, 120, 9),
('MQR_FinalECostSelect_department', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_department', 'department', 'department', 1, 120, 10),
('MQR_FinalECostSelect_project', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_project', 'project', 'project', 1, 120, 11),
('MQR_FinalECostSelect_creator', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_creator', 'creator', 'creator', 1, 120, 12),
('MQR_FinalECostSelect_company', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_company', 'company', 'company', 1, 120, 13),
('MQR_FinalECostSelect_status', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinalECostSelect_code', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_code', 'code', 'code', 8, 1, 1),
('MQC_FinalECostSelect_name', 'MQS_FinalECostSelect', 'MPR_FinalECostSelect_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FinalECostSelect_code', 'MPR_FinalECostSelect_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PHdBasicDataEdit', 'PHdBasicDataEdit', 'FinalECostSelect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_FinalECostSelect', 'MUM_PHdBasicDataEdit', 'MQS_FinalECostSelect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PHdBasicDataEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PHdBasicDataEdit'),
('MAA_PHdBasicDataEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PHdBasicDataEdit');

-- PHdBasicData (com.fennorex.ris.core.main.PHdBasicDataMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PHdBasicData', 'PHdBasicData', 'FinalECostSelect', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PHdBasicData', 'PHdBasicData', 'FinalECostSelect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_costmanagement_costobject', 'MC_FinalECostSelect', 'MUM_PHdBasicData', 'MQS_FinalECostSelect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PHdBasicData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PHdBasicData'),
('MAA_PHdBasicData_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PHdBasicData');

-- PHdVoucherEdit (com.fennorex.ris.core.main.PHdVoucherEditMain, PHdVoucherEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PHdVoucherEdit', 'PHdVoucherEdit', 'DiscountApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DiscountApply', 'DiscountApply_default', 'DiscountApply默认方案', 1, 1, 1, 'MC_DiscountApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DiscountApply_voucherID', 'MQS_DiscountApply', 'MPR_DiscountApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DiscountApply_voucherDate', 'MQS_DiscountApply', 'MPR_DiscountApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DiscountApply_handler', 'MQS_DiscountApply', 'MPR_DiscountApply_handler', 'handler', 'handler', 1, 120, 3),
('MQR_DiscountApply_planName', 'MQS_DiscountApply', 'MPR_DiscountApply_planName', 'planName', 'planName', 1, 120, 4),
('MQR_DiscountApply_remark', 'MQS_DiscountApply', 'MPR_DiscountApply_remark', 'remark', 'remark', 1, 120, 5),
('MQR_DiscountApply_srcMActivityOid', 'MQS_DiscountApply', 'MPR_DiscountApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_DiscountApply_srcMClassOid', 'MQS_DiscountApply', 'MPR_DiscountApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_DiscountApply_srcVoucherID', 'MQS_DiscountApply', 'MPR_DiscountApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_DiscountApply_srcVoucherOid', 'MQS_DiscountApply', 'MPR_DiscountApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_DiscountApply_vocherSource', 'MQS_DiscountApply', 'MPR_DiscountApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_DiscountApply_department', 'MQS_DiscountApply', 'MPR_DiscountApply_department', 'department', 'department', 1, 120, 11),
('MQR_DiscountApply_gestor', 'MQS_DiscountApply', 'MPR_DiscountApply_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_DiscountApply_project', 'MQS_DiscountApply', 'MPR_DiscountApply_project', 'project', 'project', 1, 120, 13),
('MQR_DiscountApply_creator', 'MQS_DiscountApply', 'MPR_DiscountApply_creator', 'creator', 'creator', 1, 120, 14),
('MQR_DiscountApply_company', 'MQS_DiscountApply', 'MPR_DiscountApply_company', 'company', 'company', 1, 120, 15),
('MQR_DiscountApply_status', 'MQS_DiscountApply', 'MPR_DiscountApply_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DiscountApply_voucherID', 'MQS_DiscountApply', 'MPR_DiscountApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PHdVoucherEdit', 'PHdVoucherEdit', 'DiscountApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_commissionmanagement', 'MC_DiscountApply', 'MUM_PHdVoucherEdit', 'MQS_DiscountApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PHdVoucherEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PHdVoucherEdit');

-- PHdVoucher (com.fennorex.ris.core.main.PHdVoucherMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PHdVoucher', 'PHdVoucher', 'DiscountApply', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PHdVoucher', 'PHdVoucher', 'DiscountApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_commissionmanagement', 'MC_DiscountApply', 'MUM_PHdVoucher', 'MQS_DiscountApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PHdVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PHdVoucher');

-- PSimpleProcess (com.fennorex.ris.core.main.PSimpleProcessMain, PSimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PSimpleProcess', 'PSimpleProcess', 'PSimpleProcess', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PSimpleProcess', 'PSimpleProcess', 'PSimpleProcess', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_PSimpleProcess', NULL);
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_PSimpleProcess_1', 'PSimpleProcess', 'PSimpleProcess', 1, 0, 1, NULL, 'MUM_PSimpleProcess');

-- PTreeBasicData (com.fennorex.ris.core.main.PTreeBasicDataMain, PTreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PTreeBasicData', 'PTreeBasicData', 'OrgUnit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OrgUnit', 'OrgUnit_default', 'OrgUnit默认方案', 1, 1, 1, 'MC_OrgUnit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OrgUnit_code', 'MQS_OrgUnit', 'MPR_OrgUnit_code', 'code', 'code', 1, 120, 1),
('MQR_OrgUnit_name', 'MQS_OrgUnit', 'MPR_OrgUnit_name', 'name', 'name', 1, 120, 2),
('MQR_OrgUnit_leaf', 'MQS_OrgUnit', 'MPR_OrgUnit_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_OrgUnit_remark', 'MQS_OrgUnit', 'MPR_OrgUnit_remark', 'remark', 'remark', 1, 120, 4),
('MQR_OrgUnit_remark1', 'MQS_OrgUnit', 'MPR_OrgUnit_remark1', 'remark1', 'remark1', 1, 120, 5),
('MQR_OrgUnit_struId', 'MQS_OrgUnit', 'MPR_OrgUnit_struId', 'struId', 'struId', 1, 120, 6),
('MQR_OrgUnit_tempCode', 'MQS_OrgUnit', 'MPR_OrgUnit_tempCode', 'tempCode', 'tempCode', 1, 120, 7),
('MQR_OrgUnit_type', 'MQS_OrgUnit', 'MPR_OrgUnit_type', 'type', 'type', 1, 120, 8),
('MQR_OrgUnit_viewCode', 'MQS_OrgUnit', 'MPR_OrgUnit_viewCode', 'viewCode', 'viewCode', 1, 120, 9),
('MQR_OrgUnit_viewExplain', 'MQS_OrgUnit', 'MPR_OrgUnit_viewExplain', 'viewExplain', 'viewExplain', 1, 120, 10),
('MQR_OrgUnit_virtual', 'MQS_OrgUnit', 'MPR_OrgUnit_virtual', 'virtual', 'virtual', 1, 120, 11),
('MQR_OrgUnit_creator', 'MQS_OrgUnit', 'MPR_OrgUnit_creator', 'creator', 'creator', 1, 120, 12),
('MQR_OrgUnit_company', 'MQS_OrgUnit', 'MPR_OrgUnit_company', 'company', 'company', 1, 120, 13),
('MQR_OrgUnit_status', 'MQS_OrgUnit', 'MPR_OrgUnit_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OrgUnit_code', 'MQS_OrgUnit', 'MPR_OrgUnit_code', 'code', 'code', 8, 1, 1),
('MQC_OrgUnit_name', 'MQS_OrgUnit', 'MPR_OrgUnit_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PTreeBasicData', 'PTreeBasicData', 'OrgUnit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_OrgUnit', 'MUM_PTreeBasicData', 'MQS_OrgUnit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PTreeBasicData_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PTreeBasicData'),
('MAA_PTreeBasicData_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PTreeBasicData'),
('MAA_PTreeBasicData_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PTreeBasicData'),
('MAA_PTreeBasicData_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PTreeBasicData'),
('MAA_PTreeBasicData_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PTreeBasicData'),
('MAA_PTreeBasicData_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PTreeBasicData'),
('MAA_PTreeBasicData_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PTreeBasicData');

-- PVoucherWithAttachmentEdit (com.fennorex.ris.core.main.PVoucherWithAttachmentEditMain, PVoucherWithAttachmentEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PVoucherWithAttachmentEdit', 'PVoucherWithAttachmentEdit', 'TenderFileNew', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TenderFileNew', 'TenderFileNew_default', 'TenderFileNew默认方案', 1, 1, 1, 'MC_TenderFileNew');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TenderFileNew_voucherID', 'MQS_TenderFileNew', 'MPR_TenderFileNew_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TenderFileNew_voucherDate', 'MQS_TenderFileNew', 'MPR_TenderFileNew_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TenderFileNew_handler', 'MQS_TenderFileNew', 'MPR_TenderFileNew_handler', 'handler', 'handler', 1, 120, 3),
('MQR_TenderFileNew_purchaseForm', 'MQS_TenderFileNew', 'MPR_TenderFileNew_purchaseForm', 'purchaseForm', 'purchaseForm', 1, 120, 4),
('MQR_TenderFileNew_purchaseType', 'MQS_TenderFileNew', 'MPR_TenderFileNew_purchaseType', 'purchaseType', 'purchaseType', 1, 120, 5),
('MQR_TenderFileNew_registeredDate', 'MQS_TenderFileNew', 'MPR_TenderFileNew_registeredDate', 'registeredDate', 'registeredDate', 1, 120, 6),
('MQR_TenderFileNew_remark', 'MQS_TenderFileNew', 'MPR_TenderFileNew_remark', 'remark', 'remark', 1, 120, 7),
('MQR_TenderFileNew_srcMActivityOid', 'MQS_TenderFileNew', 'MPR_TenderFileNew_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_TenderFileNew_srcMClassOid', 'MQS_TenderFileNew', 'MPR_TenderFileNew_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_TenderFileNew_srcVoucherID', 'MQS_TenderFileNew', 'MPR_TenderFileNew_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_TenderFileNew_srcVoucherOid', 'MQS_TenderFileNew', 'MPR_TenderFileNew_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_TenderFileNew_tenderName', 'MQS_TenderFileNew', 'MPR_TenderFileNew_tenderName', 'tenderName', 'tenderName', 1, 120, 12),
('MQR_TenderFileNew_vocherSource', 'MQS_TenderFileNew', 'MPR_TenderFileNew_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_TenderFileNew_agent', 'MQS_TenderFileNew', 'MPR_TenderFileNew_agent', 'agent', 'agent', 1, 120, 14),
('MQR_TenderFileNew_developProcess', 'MQS_TenderFileNew', 'MPR_TenderFileNew_developProcess', 'developProcess', 'developProcess', 1, 120, 15),
('MQR_TenderFileNew_gestor', 'MQS_TenderFileNew', 'MPR_TenderFileNew_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_TenderFileNew_project', 'MQS_TenderFileNew', 'MPR_TenderFileNew_project', 'project', 'project', 1, 120, 17),
('MQR_TenderFileNew_purchaseApply', 'MQS_TenderFileNew', 'MPR_TenderFileNew_purchaseApply', 'purchaseApply', 'purchaseApply', 1, 120, 18),
('MQR_TenderFileNew_scaling', 'MQS_TenderFileNew', 'MPR_TenderFileNew_scaling', 'scaling', 'scaling', 1, 120, 19),
('MQR_TenderFileNew_tenderDocumentsNumber', 'MQS_TenderFileNew', 'MPR_TenderFileNew_tenderDocumentsNumber', 'tenderDocumentsNumber', 'tenderDocumentsNumber', 1, 120, 20),
('MQR_TenderFileNew_status', 'MQS_TenderFileNew', 'MPR_TenderFileNew_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TenderFileNew_voucherID', 'MQS_TenderFileNew', 'MPR_TenderFileNew_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PVoucherWithAttachmentEdit', 'PVoucherWithAttachmentEdit', 'TenderFileNew', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderFileNew', 'MUM_PVoucherWithAttachmentEdit', 'MQS_TenderFileNew');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PVoucherWithAttachmentEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PVoucherWithAttachmentEdit');

-- PVoucherWithAttachment (com.fennorex.ris.core.main.PVoucherWithAttachmentMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PVoucherWithAttachment', 'PVoucherWithAttachment', 'TenderFileNew', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PVoucherWithAttachment', 'PVoucherWithAttachment', 'TenderFileNew', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_purchasemanagement_tendermanagement', 'MC_TenderFileNew', 'MUM_PVoucherWithAttachment', 'MQS_TenderFileNew');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PVoucherWithAttachment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PVoucherWithAttachment');

-- Project (com.fennorex.ris.core.main.ProjectMain, ProjectMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Project', 'Project', 'Project', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Project', 'Project_default', 'Project默认方案', 1, 1, 1, 'MC_Project');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Project_voucherID', 'MQS_Project', 'MPR_Project_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Project_code', 'MQS_Project', 'MPR_Project_code', 'code', 'code', 1, 120, 2),
('MQR_Project_name', 'MQS_Project', 'MPR_Project_name', 'name', 'name', 1, 120, 3),
('MQR_Project_voucherDate', 'MQS_Project', 'MPR_Project_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_Project_account', 'MQS_Project', 'MPR_Project_account', 'account', 'account', 1, 120, 5),
('MQR_Project_address', 'MQS_Project', 'MPR_Project_address', 'address', 'address', 1, 120, 6),
('MQR_Project_areaRatio', 'MQS_Project', 'MPR_Project_areaRatio', 'areaRatio', 'areaRatio', 1, 120, 7),
('MQR_Project_atlasPoject', 'MQS_Project', 'MPR_Project_atlasPoject', 'atlasPoject', 'atlasPoject', 1, 120, 8),
('MQR_Project_bankName', 'MQS_Project', 'MPR_Project_bankName', 'bankName', 'bankName', 1, 120, 9),
('MQR_Project_beginDate', 'MQS_Project', 'MPR_Project_beginDate', 'beginDate', 'beginDate', 1, 120, 10),
('MQR_Project_buildingDensity', 'MQS_Project', 'MPR_Project_buildingDensity', 'buildingDensity', 'buildingDensity', 1, 120, 11),
('MQR_Project_checkInDate', 'MQS_Project', 'MPR_Project_checkInDate', 'checkInDate', 'checkInDate', 1, 120, 12),
('MQR_Project_city', 'MQS_Project', 'MPR_Project_city', 'city', 'city', 1, 120, 13),
('MQR_Project_close', 'MQS_Project', 'MPR_Project_close', 'close', 'close', 1, 120, 14),
('MQR_Project_closeDate', 'MQS_Project', 'MPR_Project_closeDate', 'closeDate', 'closeDate', 1, 120, 15),
('MQR_Project_closePeople', 'MQS_Project', 'MPR_Project_closePeople', 'closePeople', 'closePeople', 1, 120, 16),
('MQR_Project_closeReason', 'MQS_Project', 'MPR_Project_closeReason', 'closeReason', 'closeReason', 1, 120, 17),
('MQR_Project_completedDate', 'MQS_Project', 'MPR_Project_completedDate', 'completedDate', 'completedDate', 1, 120, 18),
('MQR_Project_contractTel', 'MQS_Project', 'MPR_Project_contractTel', 'contractTel', 'contractTel', 1, 120, 19),
('MQR_Project_develop', 'MQS_Project', 'MPR_Project_develop', 'develop', 'develop', 1, 120, 20),
('MQR_Project_status', 'MQS_Project', 'MPR_Project_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Project_voucherID', 'MQS_Project', 'MPR_Project_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_Project_code', 'MQS_Project', 'MPR_Project_code', 'code', 'code', 8, 1, 2),
('MQC_Project_name', 'MQS_Project', 'MPR_Project_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Project', 'Project', 'Project', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_Project', 'MUM_Project', 'MQS_Project');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Project_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Project'),
('MAA_Project_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Project'),
('MAA_Project_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Project'),
('MAA_Project_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Project'),
('MAA_Project_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Project');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_002_ris', '002_ris', '项目基础', '00010001', 0, 1, 1, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_PGeneralBasicData', 'PGeneralBasicData', 'CustomerArea', '000100010001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PGeneralBasicData', NULL),
('MENU_PGeneralData', 'PGeneralData', 'ConstReGuideElement', '000100010002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PGeneralData', NULL),
('MENU_PGeneralDataWithAttachment', 'PGeneralDataWithAttachment', 'MarketDocument', '000100010003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PGeneralDataWithAttachment', NULL),
('MENU_PGeneralHd', 'PGeneralHd', 'ContractAuthorization', '000100010004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PGeneralHd', NULL),
('MENU_PGeneralVoucher', 'PGeneralVoucher', 'SaleBill', '000100010005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PGeneralVoucher', NULL),
('MENU_PHdBasicDataEdit', 'PHdBasicDataEdit', 'FinalECostSelect', '000100010006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PHdBasicDataEdit', NULL),
('MENU_PHdBasicData', 'PHdBasicData', 'FinalECostSelect', '000100010007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PHdBasicData', NULL),
('MENU_PHdVoucherEdit', 'PHdVoucherEdit', 'DiscountApply', '000100010008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PHdVoucherEdit', NULL),
('MENU_PHdVoucher', 'PHdVoucher', 'DiscountApply', '000100010009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PHdVoucher', NULL),
('MENU_PSimpleProcess', 'PSimpleProcess', 'PSimpleProcess', '000100010010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PSimpleProcess', NULL),
('MENU_PTreeBasicData', 'PTreeBasicData', 'OrgUnit', '000100010011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PTreeBasicData', NULL),
('MENU_PVoucherWithAttachmentEdit', 'PVoucherWithAttachmentEdit', 'TenderFileNew', '000100010012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PVoucherWithAttachmentEdit', NULL),
('MENU_PVoucherWithAttachment', 'PVoucherWithAttachment', 'TenderFileNew', '000100010013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_PVoucherWithAttachment', NULL),
('MENU_Project', 'Project', 'Project', '000100010014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_002_ris', 'MA_Project', NULL);

-- the operations of the project templates' screens (P*) that no page offered. Field events (MUIEvents of the
-- value-changed kind) on an event-carrier UI of each screen's UI main: changeCompany on the company, changeProject on the project, each
-- re-rendering the form as the code fills it (the form shows the company read-only for now). List buttons: PVoucherWithAttachmentEdit's close
-- and unClose of the picked voucher (its VoucherMain runs the action's business service), PTreeBasicData's changeCompany with the company
-- its tree page posts (getCompany()). The others have none (the README names them with their reason). Event ids that would pass VARCHAR(40) name the field, not the code.
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_changeCompany', 'changeCompany', 'changeCompany', 'changeCompany', 0, 0, NULL),
('MAC_changeProject', 'changeProject', 'changeProject', 'changeProject', 0, 0, NULL),
('MAC_close', 'close', '关闭', 'Close', 0, 0, 'MBS_close'),
('MAC_unClose', 'unClose', '反关闭', 'Unclose', 0, 0, 'MBS_unClose');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_PTreeBasicData_changeCompany', 'PTreeBasicData_changeCompany', 'changeCompany', 1, 0, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_PTreeBasicData_changeCompany_getCompany', 'getCompany()', 1, '公司(oid)', 'getCompany()', 7, 0, 0, 'MUI_PTreeBasicData_changeCompany');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_PVoucherWithAttachmentEdit_close', 30, 0, 1, 1, 'MAC_close', 'MUM_PVoucherWithAttachmentEdit', NULL),
('MAA_PVoucherWithAttachmentEdit_unClose', 31, 0, 1, 1, 'MAC_unClose', 'MUM_PVoucherWithAttachmentEdit', NULL),
('MAA_PTreeBasicData_changeCompany', 30, 0, 1, 1, 'MAC_changeCompany', 'MUM_PTreeBasicData', 'MUI_PTreeBasicData_changeCompany');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_PGeneralBasicData_events', 'PGeneralBasicData_events', 'PGeneralBasicData 字段事件', 1, 0, NULL, 'MUM_PGeneralBasicData'),
('MUI_PGeneralData_events', 'PGeneralData_events', 'PGeneralData 字段事件', 1, 0, NULL, 'MUM_PGeneralData'),
('MUI_PGeneralDataWithAttachment_events', 'PGeneralDataWithAttachment_events', 'PGeneralDataWithAttachment 字段事件', 1, 0, NULL, 'MUM_PGeneralDataWithAttachment'),
('MUI_PGeneralHd_events', 'PGeneralHd_events', 'PGeneralHd 字段事件', 1, 0, NULL, 'MUM_PGeneralHd'),
('MUI_PGeneralVoucher_events', 'PGeneralVoucher_events', 'PGeneralVoucher 字段事件', 1, 0, NULL, 'MUM_PGeneralVoucher'),
('MUI_PHdBasicData_events', 'PHdBasicData_events', 'PHdBasicData 字段事件', 1, 0, NULL, 'MUM_PHdBasicData'),
('MUI_PHdBasicDataEdit_events', 'PHdBasicDataEdit_events', 'PHdBasicDataEdit 字段事件', 1, 0, NULL, 'MUM_PHdBasicDataEdit'),
('MUI_PHdVoucher_events', 'PHdVoucher_events', 'PHdVoucher 字段事件', 1, 0, NULL, 'MUM_PHdVoucher'),
('MUI_PHdVoucherEdit_events', 'PHdVoucherEdit_events', 'PHdVoucherEdit 字段事件', 1, 0, NULL, 'MUM_PHdVoucherEdit'),
('MUI_PVoucherWithAttachment_events', 'PVoucherWithAttachment_events', 'PVoucherWithAttachment 字段事件', 1, 0, NULL, 'MUM_PVoucherWithAttachment'),
('MUI_PVoucherWithAttachmentEdit_events', 'PVoucherWithAttachmentEdit_events', 'PVoucherWithAttachmentEdit 字段事件', 1, 0, NULL, 'MUM_PVoucherWithAttachmentEdit');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_PGeneralBasicData_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_CustomerArea_company', 7, 0, 0, 'MUI_PGeneralBasicData_events'),
('MUII_PGeneralBasicData_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_CustomerArea_project', 7, 0, 0, 'MUI_PGeneralBasicData_events'),
('MUII_PGeneralData_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_ConstReGuideElement_company', 7, 0, 0, 'MUI_PGeneralData_events'),
('MUII_PGeneralData_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_ConstReGuideElement_project', 7, 0, 0, 'MUI_PGeneralData_events'),
('MUII_PGeneralDataWithAttachment_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_MarketDocument_company', 7, 0, 0, 'MUI_PGeneralDataWithAttachment_events'),
('MUII_PGeneralDataWithAttachment_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_MarketDocument_project', 7, 0, 0, 'MUI_PGeneralDataWithAttachment_events'),
('MUII_PGeneralHd_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_ContractAuthorization_company', 7, 0, 0, 'MUI_PGeneralHd_events'),
('MUII_PGeneralHd_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_ContractAuthorization_project', 7, 0, 0, 'MUI_PGeneralHd_events'),
('MUII_PGeneralVoucher_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_SaleBill_company', 7, 0, 0, 'MUI_PGeneralVoucher_events'),
('MUII_PGeneralVoucher_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_SaleBill_project', 7, 0, 0, 'MUI_PGeneralVoucher_events'),
('MUII_PHdBasicData_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_FinalECostSelect_company', 7, 0, 0, 'MUI_PHdBasicData_events'),
('MUII_PHdBasicData_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_FinalECostSelect_project', 7, 0, 0, 'MUI_PHdBasicData_events'),
('MUII_PHdBasicDataEdit_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_FinalECostSelect_company', 7, 0, 0, 'MUI_PHdBasicDataEdit_events'),
('MUII_PHdBasicDataEdit_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_FinalECostSelect_project', 7, 0, 0, 'MUI_PHdBasicDataEdit_events'),
('MUII_PHdVoucher_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_DiscountApply_company', 7, 0, 0, 'MUI_PHdVoucher_events'),
('MUII_PHdVoucher_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_DiscountApply_project', 7, 0, 0, 'MUI_PHdVoucher_events'),
('MUII_PHdVoucherEdit_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_DiscountApply_company', 7, 0, 0, 'MUI_PHdVoucherEdit_events'),
('MUII_PHdVoucherEdit_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_DiscountApply_project', 7, 0, 0, 'MUI_PHdVoucherEdit_events'),
('MUII_PVoucherWithAttachment_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_TenderFileNew_company', 7, 0, 0, 'MUI_PVoucherWithAttachment_events'),
('MUII_PVoucherWithAttachment_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_TenderFileNew_project', 7, 0, 0, 'MUI_PVoucherWithAttachment_events'),
('MUII_PVoucherWithAttachmentEdit_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_TenderFileNew_company', 7, 0, 0, 'MUI_PVoucherWithAttachmentEdit_events'),
('MUII_PVoucherWithAttachmentEdit_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_TenderFileNew_project', 7, 0, 0, 'MUI_PVoucherWithAttachmentEdit_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_PGeneralBasicData_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PGeneralBasicData_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PGeneralData_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PGeneralData_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PGeneralDataWithAttachment_company', 'changeCompany', 'changeCompany', 1),
('MUE_PGeneralDataWithAttachment_project', 'changeProject', 'changeProject', 1),
('MUE_PGeneralHd_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PGeneralHd_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PGeneralVoucher_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PGeneralVoucher_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PHdBasicData_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PHdBasicData_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PHdBasicDataEdit_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PHdBasicDataEdit_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PHdVoucher_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PHdVoucher_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PHdVoucherEdit_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PHdVoucherEdit_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PVoucherWithAttachment_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_PVoucherWithAttachment_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PVoucherWithAttachmentEdit_company', 'changeCompany', 'changeCompany', 1),
('MUE_PVoucherWithAttachmentEdit_project', 'changeProject', 'changeProject', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_PGeneralBasicData_changeCompany_company', 'MUII_PGeneralBasicData_company', 'MUE_PGeneralBasicData_changeCompany'),
('MUER_PGeneralBasicData_changeProject_project', 'MUII_PGeneralBasicData_project', 'MUE_PGeneralBasicData_changeProject'),
('MUER_PGeneralData_changeCompany_company', 'MUII_PGeneralData_company', 'MUE_PGeneralData_changeCompany'),
('MUER_PGeneralData_changeProject_project', 'MUII_PGeneralData_project', 'MUE_PGeneralData_changeProject'),
('MUER_PGeneralDataWithAttachment_changeCompany_company', 'MUII_PGeneralDataWithAttachment_company', 'MUE_PGeneralDataWithAttachment_company'),
('MUER_PGeneralDataWithAttachment_changeProject_project', 'MUII_PGeneralDataWithAttachment_project', 'MUE_PGeneralDataWithAttachment_project'),
('MUER_PGeneralHd_changeCompany_company', 'MUII_PGeneralHd_company', 'MUE_PGeneralHd_changeCompany'),
('MUER_PGeneralHd_changeProject_project', 'MUII_PGeneralHd_project', 'MUE_PGeneralHd_changeProject'),
('MUER_PGeneralVoucher_changeCompany_company', 'MUII_PGeneralVoucher_company', 'MUE_PGeneralVoucher_changeCompany'),
('MUER_PGeneralVoucher_changeProject_project', 'MUII_PGeneralVoucher_project', 'MUE_PGeneralVoucher_changeProject'),
('MUER_PHdBasicData_changeCompany_company', 'MUII_PHdBasicData_company', 'MUE_PHdBasicData_changeCompany'),
('MUER_PHdBasicData_changeProject_project', 'MUII_PHdBasicData_project', 'MUE_PHdBasicData_changeProject'),
('MUER_PHdBasicDataEdit_changeCompany_company', 'MUII_PHdBasicDataEdit_company', 'MUE_PHdBasicDataEdit_changeCompany'),
('MUER_PHdBasicDataEdit_changeProject_project', 'MUII_PHdBasicDataEdit_project', 'MUE_PHdBasicDataEdit_changeProject'),
('MUER_PHdVoucher_changeCompany_company', 'MUII_PHdVoucher_company', 'MUE_PHdVoucher_changeCompany'),
('MUER_PHdVoucher_changeProject_project', 'MUII_PHdVoucher_project', 'MUE_PHdVoucher_changeProject'),
('MUER_PHdVoucherEdit_changeCompany_company', 'MUII_PHdVoucherEdit_company', 'MUE_PHdVoucherEdit_changeCompany'),
('MUER_PHdVoucherEdit_changeProject_project', 'MUII_PHdVoucherEdit_project', 'MUE_PHdVoucherEdit_changeProject'),
('MUER_PVoucherWithAttachment_changeCompany_company', 'MUII_PVoucherWithAttachment_company', 'MUE_PVoucherWithAttachment_changeCompany'),
('MUER_PVoucherWithAttachment_changeProject_project', 'MUII_PVoucherWithAttachment_project', 'MUE_PVoucherWithAttachment_changeProject'),
('MUER_PVoucherWithAttachmentEdit_changeCompany_company', 'MUII_PVoucherWithAttachmentEdit_company', 'MUE_PVoucherWithAttachmentEdit_company'),
('MUER_PVoucherWithAttachmentEdit_changeProject_project', 'MUII_PVoucherWithAttachmentEdit_project', 'MUE_PVoucherWithAttachmentEdit_project');

-- PTreeBasicData's changeCompany takes the oid of a company (SimpleTreeMain.changeCompany finds it among the
-- initial data's companies): the generic picker of the company class beside its input
UPDATE TMUIITEM SET FLABLE = '公司', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Company' WHERE FOID = 'MUII_PTreeBasicData_changeCompany_getCompany';
