-- Screens of 009_bailoutmanage: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- A_BailoutBackCapital (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutBackCapitalMain, BankGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutBackCapital', 'A_BailoutBackCapital', 'BailoutBackCapital', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BailoutBackCapital', 'BailoutBackCapital_default', 'BailoutBackCapital默认方案', 1, 1, 1, 'MC_BailoutBackCapital');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BailoutBackCapital_voucherID', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BailoutBackCapital_voucherDate', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BailoutBackCapital_amount', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_amount', 'amount', 'amount', 1, 120, 3),
('MQR_BailoutBackCapital_backDate', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_backDate', 'backDate', 'backDate', 1, 120, 4),
('MQR_BailoutBackCapital_bankAccount', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 5),
('MQR_BailoutBackCapital_handler', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_handler', 'handler', 'handler', 1, 120, 6),
('MQR_BailoutBackCapital_registerDate', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_registerDate', 'registerDate', 'registerDate', 1, 120, 7),
('MQR_BailoutBackCapital_remark', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_remark', 'remark', 'remark', 1, 120, 8),
('MQR_BailoutBackCapital_srcMActivityOid', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_BailoutBackCapital_srcMClassOid', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_BailoutBackCapital_srcVoucherID', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_BailoutBackCapital_srcVoucherOid', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_BailoutBackCapital_vocherSource', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_BailoutBackCapital_bailoutContract', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_bailoutContract', 'bailoutContract', 'bailoutContract', 1, 120, 14),
('MQR_BailoutBackCapital_bank', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_bank', 'bank', 'bank', 1, 120, 15),
('MQR_BailoutBackCapital_gestor', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_BailoutBackCapital_creator', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_creator', 'creator', 'creator', 1, 120, 17),
('MQR_BailoutBackCapital_company', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_company', 'company', 'company', 1, 120, 18),
('MQR_BailoutBackCapital_status', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BailoutBackCapital_voucherID', 'MQS_BailoutBackCapital', 'MPR_BailoutBackCapital_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BailoutBackCapital', 'A_BailoutBackCapital', 'BailoutBackCapital', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 'MC_BailoutBackCapital', 'MUM_A_BailoutBackCapital', 'MQS_BailoutBackCapital');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BailoutBackCapital_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_BailoutBackCapital'),
('MAA_A_BailoutBackCapital_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_BailoutBackCapital');

-- A_BailoutBackReport (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutBackReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutBackReport', 'A_BailoutBackReport', 'A_BailoutBackReport', 0);

-- A_BailoutContract (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutContractMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutContract', 'A_BailoutContract', 'BailoutContract', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BailoutContract', 'BailoutContract_default', 'BailoutContract默认方案', 1, 1, 1, 'MC_BailoutContract');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BailoutContract_voucherID', 'MQS_BailoutContract', 'MPR_BailoutContract_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BailoutContract_name', 'MQS_BailoutContract', 'MPR_BailoutContract_name', 'name', 'name', 1, 120, 2),
('MQR_BailoutContract_voucherDate', 'MQS_BailoutContract', 'MPR_BailoutContract_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_BailoutContract_borrowInterest', 'MQS_BailoutContract', 'MPR_BailoutContract_borrowInterest', 'borrowInterest', 'borrowInterest', 1, 120, 4),
('MQR_BailoutContract_contactWay', 'MQS_BailoutContract', 'MPR_BailoutContract_contactWay', 'contactWay', 'contactWay', 1, 120, 5),
('MQR_BailoutContract_creditAmount', 'MQS_BailoutContract', 'MPR_BailoutContract_creditAmount', 'creditAmount', 'creditAmount', 1, 120, 6),
('MQR_BailoutContract_creditTimeLimit', 'MQS_BailoutContract', 'MPR_BailoutContract_creditTimeLimit', 'creditTimeLimit', 'creditTimeLimit', 1, 120, 7),
('MQR_BailoutContract_creditTimeLimitEnd', 'MQS_BailoutContract', 'MPR_BailoutContract_creditTimeLimitEnd', 'creditTimeLimitEnd', 'creditTimeLimitEnd', 1, 120, 8),
('MQR_BailoutContract_floatScale', 'MQS_BailoutContract', 'MPR_BailoutContract_floatScale', 'floatScale', 'floatScale', 1, 120, 9),
('MQR_BailoutContract_handleDate', 'MQS_BailoutContract', 'MPR_BailoutContract_handleDate', 'handleDate', 'handleDate', 1, 120, 10),
('MQR_BailoutContract_handler', 'MQS_BailoutContract', 'MPR_BailoutContract_handler', 'handler', 'handler', 1, 120, 11),
('MQR_BailoutContract_interestRateType', 'MQS_BailoutContract', 'MPR_BailoutContract_interestRateType', 'interestRateType', 'interestRateType', 1, 120, 12),
('MQR_BailoutContract_mortgagedAssets', 'MQS_BailoutContract', 'MPR_BailoutContract_mortgagedAssets', 'mortgagedAssets', 'mortgagedAssets', 1, 120, 13),
('MQR_BailoutContract_remark', 'MQS_BailoutContract', 'MPR_BailoutContract_remark', 'remark', 'remark', 1, 120, 14),
('MQR_BailoutContract_returnDate', 'MQS_BailoutContract', 'MPR_BailoutContract_returnDate', 'returnDate', 'returnDate', 1, 120, 15),
('MQR_BailoutContract_returnPeriod', 'MQS_BailoutContract', 'MPR_BailoutContract_returnPeriod', 'returnPeriod', 'returnPeriod', 1, 120, 16),
('MQR_BailoutContract_securityUnitTel', 'MQS_BailoutContract', 'MPR_BailoutContract_securityUnitTel', 'securityUnitTel', 'securityUnitTel', 1, 120, 17),
('MQR_BailoutContract_serviceFee', 'MQS_BailoutContract', 'MPR_BailoutContract_serviceFee', 'serviceFee', 'serviceFee', 1, 120, 18),
('MQR_BailoutContract_serviceFeeDescription', 'MQS_BailoutContract', 'MPR_BailoutContract_serviceFeeDescription', 'serviceFeeDescription', 'serviceFeeDescription', 1, 120, 19),
('MQR_BailoutContract_signDate', 'MQS_BailoutContract', 'MPR_BailoutContract_signDate', 'signDate', 'signDate', 1, 120, 20),
('MQR_BailoutContract_status', 'MQS_BailoutContract', 'MPR_BailoutContract_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BailoutContract_voucherID', 'MQS_BailoutContract', 'MPR_BailoutContract_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_BailoutContract_name', 'MQS_BailoutContract', 'MPR_BailoutContract_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BailoutContract', 'A_BailoutContract', 'BailoutContract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 'MC_BailoutContract', 'MUM_A_BailoutContract', 'MQS_BailoutContract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BailoutContract_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_BailoutContract'),
('MAA_A_BailoutContract_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_BailoutContract');

-- A_BailoutContractReport (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutContractReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutContractReport', 'A_BailoutContractReport', 'A_BailoutContractReport', 0);

-- A_BailoutInterest (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutInterestMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutInterest', 'A_BailoutInterest', 'BailoutContract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BailoutInterest', 'A_BailoutInterest', 'BailoutContract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 'MC_BailoutContract', 'MUM_A_BailoutInterest', 'MQS_BailoutContract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BailoutInterest_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_BailoutInterest'),
('MAA_A_BailoutInterest_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_BailoutInterest');

-- A_BailoutPayInterest (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutPayInterestMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutPayInterest', 'A_BailoutPayInterest', 'BailoutPayInterest', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BailoutPayInterest', 'BailoutPayInterest_default', 'BailoutPayInterest默认方案', 1, 1, 1, 'MC_BailoutPayInterest');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BailoutPayInterest_voucherID', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BailoutPayInterest_voucherDate', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BailoutPayInterest_bankAccount', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 3),
('MQR_BailoutPayInterest_handler', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_handler', 'handler', 'handler', 1, 120, 4),
('MQR_BailoutPayInterest_payAmount', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_payAmount', 'payAmount', 'payAmount', 1, 120, 5),
('MQR_BailoutPayInterest_payDate', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_payDate', 'payDate', 'payDate', 1, 120, 6),
('MQR_BailoutPayInterest_registerDate', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_registerDate', 'registerDate', 'registerDate', 1, 120, 7),
('MQR_BailoutPayInterest_remark', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_remark', 'remark', 'remark', 1, 120, 8),
('MQR_BailoutPayInterest_srcMActivityOid', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_BailoutPayInterest_srcMClassOid', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_BailoutPayInterest_srcVoucherID', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_BailoutPayInterest_srcVoucherOid', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_BailoutPayInterest_vocherSource', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_BailoutPayInterest_bailoutContract', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_bailoutContract', 'bailoutContract', 'bailoutContract', 1, 120, 14),
('MQR_BailoutPayInterest_bank', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_bank', 'bank', 'bank', 1, 120, 15),
('MQR_BailoutPayInterest_gestor', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_BailoutPayInterest_creator', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_creator', 'creator', 'creator', 1, 120, 17),
('MQR_BailoutPayInterest_company', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_company', 'company', 'company', 1, 120, 18),
('MQR_BailoutPayInterest_status', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BailoutPayInterest_voucherID', 'MQS_BailoutPayInterest', 'MPR_BailoutPayInterest_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BailoutPayInterest', 'A_BailoutPayInterest', 'BailoutPayInterest', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 'MC_BailoutPayInterest', 'MUM_A_BailoutPayInterest', 'MQS_BailoutPayInterest');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BailoutPayInterest_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_BailoutPayInterest'),
('MAA_A_BailoutPayInterest_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_BailoutPayInterest');

-- A_BailoutPayReport (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutPayReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutPayReport', 'A_BailoutPayReport', 'A_BailoutPayReport', 0);

-- A_BailoutToParagraph (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutToParagraphMain, BankGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutToParagraph', 'A_BailoutToParagraph', 'BailoutToParagraph', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BailoutToParagraph', 'BailoutToParagraph_default', 'BailoutToParagraph默认方案', 1, 1, 1, 'MC_BailoutToParagraph');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BailoutToParagraph_voucherID', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BailoutToParagraph_voucherDate', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BailoutToParagraph_amount', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_amount', 'amount', 'amount', 1, 120, 3),
('MQR_BailoutToParagraph_backAmount', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_backAmount', 'backAmount', 'backAmount', 1, 120, 4),
('MQR_BailoutToParagraph_backDate', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_backDate', 'backDate', 'backDate', 1, 120, 5),
('MQR_BailoutToParagraph_bankAccount', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 6),
('MQR_BailoutToParagraph_date', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_date', 'date', 'date', 1, 120, 7),
('MQR_BailoutToParagraph_handler', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_handler', 'handler', 'handler', 1, 120, 8),
('MQR_BailoutToParagraph_interestBearDate', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_interestBearDate', 'interestBearDate', 'interestBearDate', 1, 120, 9),
('MQR_BailoutToParagraph_registerDate', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_registerDate', 'registerDate', 'registerDate', 1, 120, 10),
('MQR_BailoutToParagraph_remark', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_remark', 'remark', 'remark', 1, 120, 11),
('MQR_BailoutToParagraph_srcMActivityOid', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_BailoutToParagraph_srcMClassOid', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_BailoutToParagraph_srcVoucherID', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_BailoutToParagraph_srcVoucherOid', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_BailoutToParagraph_vocherSource', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_BailoutToParagraph_bailoutContract', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_bailoutContract', 'bailoutContract', 'bailoutContract', 1, 120, 17),
('MQR_BailoutToParagraph_bank', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_bank', 'bank', 'bank', 1, 120, 18),
('MQR_BailoutToParagraph_gestor', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_BailoutToParagraph_creator', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_creator', 'creator', 'creator', 1, 120, 20),
('MQR_BailoutToParagraph_status', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BailoutToParagraph_voucherID', 'MQS_BailoutToParagraph', 'MPR_BailoutToParagraph_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BailoutToParagraph', 'A_BailoutToParagraph', 'BailoutToParagraph', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 'MC_BailoutToParagraph', 'MUM_A_BailoutToParagraph', 'MQS_BailoutToParagraph');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BailoutToParagraph_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_BailoutToParagraph'),
('MAA_A_BailoutToParagraph_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_BailoutToParagraph');

-- A_BailoutToReport (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutToReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutToReport', 'A_BailoutToReport', 'A_BailoutToReport', 0);

-- A_BailoutType (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BailoutTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BailoutType', 'A_BailoutType', 'BailoutType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BailoutType', 'BailoutType_default', 'BailoutType默认方案', 1, 1, 1, 'MC_BailoutType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BailoutType_code', 'MQS_BailoutType', 'MPR_BailoutType_code', 'code', 'code', 1, 120, 1),
('MQR_BailoutType_name', 'MQS_BailoutType', 'MPR_BailoutType_name', 'name', 'name', 1, 120, 2),
('MQR_BailoutType_financingType', 'MQS_BailoutType', 'MPR_BailoutType_financingType', 'financingType', 'financingType', 1, 120, 3),
('MQR_BailoutType_projectLoan', 'MQS_BailoutType', 'MPR_BailoutType_projectLoan', 'projectLoan', 'projectLoan', 1, 120, 4),
('MQR_BailoutType_remark', 'MQS_BailoutType', 'MPR_BailoutType_remark', 'remark', 'remark', 1, 120, 5),
('MQR_BailoutType_creator', 'MQS_BailoutType', 'MPR_BailoutType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_BailoutType_company', 'MQS_BailoutType', 'MPR_BailoutType_company', 'company', 'company', 1, 120, 7),
('MQR_BailoutType_status', 'MQS_BailoutType', 'MPR_BailoutType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BailoutType_code', 'MQS_BailoutType', 'MPR_BailoutType_code', 'code', 'code', 8, 1, 1),
('MQC_BailoutType_name', 'MQS_BailoutType', 'MPR_BailoutType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BailoutType_code', 'MPR_BailoutType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BailoutType', 'A_BailoutType', 'BailoutType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 'MC_BailoutType', 'MUM_A_BailoutType', 'MQS_BailoutType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BailoutType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BailoutType'),
('MAA_A_BailoutType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BailoutType'),
('MAA_A_BailoutType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BailoutType'),
('MAA_A_BailoutType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BailoutType'),
('MAA_A_BailoutType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BailoutType'),
('MAA_A_BailoutType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BailoutType'),
('MAA_A_BailoutType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BailoutType');

-- A_BankInformation (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_BankInformationMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BankInformation', 'A_BankInformation', 'BankInformation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BankInformation', 'BankInformation_default', 'BankInformation默认方案', 1, 1, 1, 'MC_BankInformation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BankInformation_code', 'MQS_BankInformation', 'MPR_BankInformation_code', 'code', 'code', 1, 120, 1),
('MQR_BankInformation_name', 'MQS_BankInformation', 'MPR_BankInformation_name', 'name', 'name', 1, 120, 2),
('MQR_BankInformation_remark', 'MQS_BankInformation', 'MPR_BankInformation_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BankInformation_creator', 'MQS_BankInformation', 'MPR_BankInformation_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BankInformation_company', 'MQS_BankInformation', 'MPR_BankInformation_company', 'company', 'company', 1, 120, 5),
('MQR_BankInformation_status', 'MQS_BankInformation', 'MPR_BankInformation_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BankInformation_code', 'MQS_BankInformation', 'MPR_BankInformation_code', 'code', 'code', 8, 1, 1),
('MQC_BankInformation_name', 'MQS_BankInformation', 'MPR_BankInformation_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BankInformation_code', 'MPR_BankInformation_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BankInformation', 'A_BankInformation', 'BankInformation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 'MC_BankInformation', 'MUM_A_BankInformation', 'MQS_BankInformation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BankInformation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BankInformation'),
('MAA_A_BankInformation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BankInformation'),
('MAA_A_BankInformation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BankInformation'),
('MAA_A_BankInformation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BankInformation'),
('MAA_A_BankInformation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BankInformation'),
('MAA_A_BankInformation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BankInformation'),
('MAA_A_BankInformation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BankInformation');

-- A_LoanStandardInterest (org.evlaren.bailoutmanage.ag_bailoutmanage.main.A_LoanStandardInterestMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_LoanStandardInterest', 'A_LoanStandardInterest', 'LoanStandardInterest', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LoanStandardInterest', 'LoanStandardInterest_default', 'LoanStandardInterest默认方案', 1, 1, 1, 'MC_LoanStandardInterest');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LoanStandardInterest_creditTimeLimit', 'MQS_LoanStandardInterest', 'MPR_LoanStandardInterest_creditTimeLimit', 'creditTimeLimit', 'creditTimeLimit', 1, 120, 1),
('MQR_LoanStandardInterest_loanDate', 'MQS_LoanStandardInterest', 'MPR_LoanStandardInterest_loanDate', 'loanDate', 'loanDate', 1, 120, 2),
('MQR_LoanStandardInterest_loanStandard', 'MQS_LoanStandardInterest', 'MPR_LoanStandardInterest_loanStandard', 'loanStandard', 'loanStandard', 1, 120, 3),
('MQR_LoanStandardInterest_remark', 'MQS_LoanStandardInterest', 'MPR_LoanStandardInterest_remark', 'remark', 'remark', 1, 120, 4),
('MQR_LoanStandardInterest_creator', 'MQS_LoanStandardInterest', 'MPR_LoanStandardInterest_creator', 'creator', 'creator', 1, 120, 5),
('MQR_LoanStandardInterest_company', 'MQS_LoanStandardInterest', 'MPR_LoanStandardInterest_company', 'company', 'company', 1, 120, 6),
('MQR_LoanStandardInterest_status', 'MQS_LoanStandardInterest', 'MPR_LoanStandardInterest_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_LoanStandardInterest', 'A_LoanStandardInterest', 'LoanStandardInterest', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 'MC_LoanStandardInterest', 'MUM_A_LoanStandardInterest', 'MQS_LoanStandardInterest');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_LoanStandardInterest_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_LoanStandardInterest'),
('MAA_A_LoanStandardInterest_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_LoanStandardInterest'),
('MAA_A_LoanStandardInterest_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_LoanStandardInterest'),
('MAA_A_LoanStandardInterest_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_LoanStandardInterest'),
('MAA_A_LoanStandardInterest_save', 5, 0, 1, 2, 'MAC_save', 'MUM_A_LoanStandardInterest');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_009_bailoutmanage', '009_bailoutmanage', '融资管理', '00010007', 0, 1, 7, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_A_BailoutBackCapital', 'A_BailoutBackCapital', 'BailoutBackCapital', '000100070001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_A_BailoutBackCapital', NULL),
('MENU_A_BailoutBackReport', 'A_BailoutBackReport', 'A_BailoutBackReport', '000100070002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_VirtualMain', NULL),
('MENU_A_BailoutContract', 'A_BailoutContract', 'BailoutContract', '000100070003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_A_BailoutContract', NULL),
('MENU_A_BailoutContractReport', 'A_BailoutContractReport', 'A_BailoutContractReport', '000100070004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_VirtualMain', NULL),
('MENU_A_BailoutInterest', 'A_BailoutInterest', 'BailoutContract', '000100070005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_A_BailoutInterest', NULL),
('MENU_A_BailoutPayInterest', 'A_BailoutPayInterest', 'BailoutPayInterest', '000100070006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_A_BailoutPayInterest', NULL),
('MENU_A_BailoutPayReport', 'A_BailoutPayReport', 'A_BailoutPayReport', '000100070007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_VirtualMain', NULL),
('MENU_A_BailoutToParagraph', 'A_BailoutToParagraph', 'BailoutToParagraph', '000100070008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_A_BailoutToParagraph', NULL),
('MENU_A_BailoutToReport', 'A_BailoutToReport', 'A_BailoutToReport', '000100070009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_VirtualMain', NULL),
('MENU_A_BailoutType', 'A_BailoutType', 'BailoutType', '000100070010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_A_BailoutType', NULL),
('MENU_A_BankInformation', 'A_BankInformation', 'BankInformation', '000100070011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_A_BankInformation', NULL),
('MENU_A_LoanStandardInterest', 'A_LoanStandardInterest', 'LoanStandardInterest', '000100070012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_009_bailoutmanage', 'MA_A_LoanStandardInterest', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_interest', 'interest', '利息计算', 'interest', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_A_BailoutInterest_interest', 31, 0, 1, 1, 'MAC_interest', 'MUM_A_BailoutInterest');

-- the field event its screens' code handles (changeBank of A_BailoutPayInterest and of BankGeneralVoucherMain, the
-- template of A_BailoutBackCapital and A_BailoutToParagraph): a TMUIEVENT on an event-carrier UI's item of the bank field
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_BailoutToParagraph_events', 'A_BailoutToParagraph_events', 'events', 1, 0, NULL, 'MUM_A_BailoutToParagraph'),
('MUI_A_BailoutBackCapital_events', 'A_BailoutBackCapital_events', 'events', 1, 0, NULL, 'MUM_A_BailoutBackCapital'),
('MUI_A_BailoutPayInterest_events', 'A_BailoutPayInterest_events', 'events', 1, 0, NULL, 'MUM_A_BailoutPayInterest');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMPROPERTY, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_BailoutPayInterest_bank', 'bank', 1, 'bank', 'oprValueObject.bank', 7, 'MPR_BailoutPayInterest_bank', 0, 0, 'MUI_A_BailoutPayInterest_events'),
('MUII_A_BailoutBackCapital_bank', 'bank', 1, 'bank', 'oprValueObject.bank', 7, 'MPR_BailoutBackCapital_bank', 0, 0, 'MUI_A_BailoutBackCapital_events'),
('MUII_A_BailoutToParagraph_bank', 'bank', 1, 'bank', 'oprValueObject.bank', 7, 'MPR_BailoutToParagraph_bank', 0, 0, 'MUI_A_BailoutToParagraph_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_A_BailoutPayInterest_changeBank', 'changeBank', 'changeBank', 1),
('MUE_A_BailoutBackCapital_changeBank', 'changeBank', 'changeBank', 1),
('MUE_A_BailoutToParagraph_changeBank', 'changeBank', 'changeBank', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_A_BailoutPayInterest_changeBank_bank', 'MUII_A_BailoutPayInterest_bank', 'MUE_A_BailoutPayInterest_changeBank'),
('MUER_A_BailoutBackCapital_changeBank_bank', 'MUII_A_BailoutBackCapital_bank', 'MUE_A_BailoutBackCapital_changeBank'),
('MUER_A_BailoutToParagraph_changeBank_bank', 'MUII_A_BailoutToParagraph_bank', 'MUE_A_BailoutToParagraph_changeBank');
