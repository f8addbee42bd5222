-- Screens of 007_evlaren: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- A_ComplainVoucher (org.evlaren.crm.service.main.A_ComplainVoucherMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ComplainVoucher', 'A_ComplainVoucher', 'ComplainVoucher', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ComplainVoucher', 'ComplainVoucher_default', 'ComplainVoucher默认方案', 1, 1, 1, 'MC_ComplainVoucher');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ComplainVoucher_voucherID', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ComplainVoucher_voucherDate', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ComplainVoucher_acceptMan', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_acceptMan', 'acceptMan', 'acceptMan', 1, 120, 3),
('MQR_ComplainVoucher_checkResult', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_checkResult', 'checkResult', 'checkResult', 1, 120, 4),
('MQR_ComplainVoucher_complainAddress', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_complainAddress', 'complainAddress', 'complainAddress', 1, 120, 5),
('MQR_ComplainVoucher_complainContent', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_complainContent', 'complainContent', 'complainContent', 1, 120, 6),
('MQR_ComplainVoucher_complainSource', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_complainSource', 'complainSource', 'complainSource', 1, 120, 7),
('MQR_ComplainVoucher_complainStatus', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_complainStatus', 'complainStatus', 'complainStatus', 1, 120, 8),
('MQR_ComplainVoucher_finish', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_finish', 'finish', 'finish', 1, 120, 9),
('MQR_ComplainVoucher_finishDate', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_finishDate', 'finishDate', 'finishDate', 1, 120, 10),
('MQR_ComplainVoucher_fitmentStatus', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_fitmentStatus', 'fitmentStatus', 'fitmentStatus', 1, 120, 11),
('MQR_ComplainVoucher_handler', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_handler', 'handler', 'handler', 1, 120, 12),
('MQR_ComplainVoucher_joinDate', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_joinDate', 'joinDate', 'joinDate', 1, 120, 13),
('MQR_ComplainVoucher_linkAddress', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_linkAddress', 'linkAddress', 'linkAddress', 1, 120, 14),
('MQR_ComplainVoucher_linkMan', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_linkMan', 'linkMan', 'linkMan', 1, 120, 15),
('MQR_ComplainVoucher_linkTel', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_linkTel', 'linkTel', 'linkTel', 1, 120, 16),
('MQR_ComplainVoucher_payment', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_payment', 'payment', 'payment', 1, 120, 17),
('MQR_ComplainVoucher_remark', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_remark', 'remark', 'remark', 1, 120, 18),
('MQR_ComplainVoucher_reparations', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_reparations', 'reparations', 'reparations', 1, 120, 19),
('MQR_ComplainVoucher_reparationsAmount', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_reparationsAmount', 'reparationsAmount', 'reparationsAmount', 1, 120, 20),
('MQR_ComplainVoucher_status', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ComplainVoucher_voucherID', 'MQS_ComplainVoucher', 'MPR_ComplainVoucher_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ComplainVoucher', 'A_ComplainVoucher', 'ComplainVoucher', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_service', 'MC_ComplainVoucher', 'MUM_A_ComplainVoucher', 'MQS_ComplainVoucher');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ComplainVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ComplainVoucher'),
('MAA_A_ComplainVoucher_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ComplainVoucher');

-- A_ReceptionVoucher (org.evlaren.crm.service.main.A_ReceptionVoucherMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ReceptionVoucher', 'A_ReceptionVoucher', 'ReceptionVoucher', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReceptionVoucher', 'ReceptionVoucher_default', 'ReceptionVoucher默认方案', 1, 1, 1, 'MC_ReceptionVoucher');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReceptionVoucher_voucherID', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReceptionVoucher_voucherDate', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ReceptionVoucher_acceptDept', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_acceptDept', 'acceptDept', 'acceptDept', 1, 120, 3),
('MQR_ReceptionVoucher_acceptMan', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_acceptMan', 'acceptMan', 'acceptMan', 1, 120, 4),
('MQR_ReceptionVoucher_checkResult', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_checkResult', 'checkResult', 'checkResult', 1, 120, 5),
('MQR_ReceptionVoucher_closeDate', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_closeDate', 'closeDate', 'closeDate', 1, 120, 6),
('MQR_ReceptionVoucher_closeMan', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_closeMan', 'closeMan', 'closeMan', 1, 120, 7),
('MQR_ReceptionVoucher_content', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_content', 'content', 'content', 1, 120, 8),
('MQR_ReceptionVoucher_handler', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_handler', 'handler', 'handler', 1, 120, 9),
('MQR_ReceptionVoucher_linkTel', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_linkTel', 'linkTel', 'linkTel', 1, 120, 10),
('MQR_ReceptionVoucher_receptionAddress', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_receptionAddress', 'receptionAddress', 'receptionAddress', 1, 120, 11),
('MQR_ReceptionVoucher_receptionMan', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_receptionMan', 'receptionMan', 'receptionMan', 1, 120, 12),
('MQR_ReceptionVoucher_receptionSource', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_receptionSource', 'receptionSource', 'receptionSource', 1, 120, 13),
('MQR_ReceptionVoucher_receptionStatus', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_receptionStatus', 'receptionStatus', 'receptionStatus', 1, 120, 14),
('MQR_ReceptionVoucher_registerTime', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_registerTime', 'registerTime', 'registerTime', 1, 120, 15),
('MQR_ReceptionVoucher_remark', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_remark', 'remark', 'remark', 1, 120, 16),
('MQR_ReceptionVoucher_srcMActivityOid', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 17),
('MQR_ReceptionVoucher_srcMClassOid', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 18),
('MQR_ReceptionVoucher_srcVoucherID', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 19),
('MQR_ReceptionVoucher_srcVoucherOid', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 20),
('MQR_ReceptionVoucher_status', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReceptionVoucher_voucherID', 'MQS_ReceptionVoucher', 'MPR_ReceptionVoucher_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ReceptionVoucher', 'A_ReceptionVoucher', 'ReceptionVoucher', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_service', 'MC_ReceptionVoucher', 'MUM_A_ReceptionVoucher', 'MQS_ReceptionVoucher');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ReceptionVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ReceptionVoucher'),
('MAA_A_ReceptionVoucher_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ReceptionVoucher');

-- A_ReformVoucher (org.evlaren.crm.service.main.A_ReformVoucherMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ReformVoucher', 'A_ReformVoucher', 'ReformVoucher', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReformVoucher', 'ReformVoucher_default', 'ReformVoucher默认方案', 1, 1, 1, 'MC_ReformVoucher');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReformVoucher_voucherID', 'MQS_ReformVoucher', 'MPR_ReformVoucher_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReformVoucher_voucherDate', 'MQS_ReformVoucher', 'MPR_ReformVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ReformVoucher_acceptMan', 'MQS_ReformVoucher', 'MPR_ReformVoucher_acceptMan', 'acceptMan', 'acceptMan', 1, 120, 3),
('MQR_ReformVoucher_applyDept', 'MQS_ReformVoucher', 'MPR_ReformVoucher_applyDept', 'applyDept', 'applyDept', 1, 120, 4),
('MQR_ReformVoucher_budget', 'MQS_ReformVoucher', 'MPR_ReformVoucher_budget', 'budget', 'budget', 1, 120, 5),
('MQR_ReformVoucher_finishDate', 'MQS_ReformVoucher', 'MPR_ReformVoucher_finishDate', 'finishDate', 'finishDate', 1, 120, 6),
('MQR_ReformVoucher_handler', 'MQS_ReformVoucher', 'MPR_ReformVoucher_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ReformVoucher_performDate', 'MQS_ReformVoucher', 'MPR_ReformVoucher_performDate', 'performDate', 'performDate', 1, 120, 8),
('MQR_ReformVoucher_performStatus', 'MQS_ReformVoucher', 'MPR_ReformVoucher_performStatus', 'performStatus', 'performStatus', 1, 120, 9),
('MQR_ReformVoucher_reformAddress', 'MQS_ReformVoucher', 'MPR_ReformVoucher_reformAddress', 'reformAddress', 'reformAddress', 1, 120, 10),
('MQR_ReformVoucher_reformAuditStatus', 'MQS_ReformVoucher', 'MPR_ReformVoucher_reformAuditStatus', 'reformAuditStatus', 'reformAuditStatus', 1, 120, 11),
('MQR_ReformVoucher_reformContent', 'MQS_ReformVoucher', 'MPR_ReformVoucher_reformContent', 'reformContent', 'reformContent', 1, 120, 12),
('MQR_ReformVoucher_reformPosition', 'MQS_ReformVoucher', 'MPR_ReformVoucher_reformPosition', 'reformPosition', 'reformPosition', 1, 120, 13),
('MQR_ReformVoucher_reformSource', 'MQS_ReformVoucher', 'MPR_ReformVoucher_reformSource', 'reformSource', 'reformSource', 1, 120, 14),
('MQR_ReformVoucher_remark', 'MQS_ReformVoucher', 'MPR_ReformVoucher_remark', 'remark', 'remark', 1, 120, 15),
('MQR_ReformVoucher_srcMActivityOid', 'MQS_ReformVoucher', 'MPR_ReformVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_ReformVoucher_srcMClassOid', 'MQS_ReformVoucher', 'MPR_ReformVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_ReformVoucher_srcVoucherID', 'MQS_ReformVoucher', 'MPR_ReformVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_ReformVoucher_srcVoucherOid', 'MQS_ReformVoucher', 'MPR_ReformVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_ReformVoucher_vocherSource', 'MQS_ReformVoucher', 'MPR_ReformVoucher_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_ReformVoucher_status', 'MQS_ReformVoucher', 'MPR_ReformVoucher_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReformVoucher_voucherID', 'MQS_ReformVoucher', 'MPR_ReformVoucher_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ReformVoucher', 'A_ReformVoucher', 'ReformVoucher', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_service', 'MC_ReformVoucher', 'MUM_A_ReformVoucher', 'MQS_ReformVoucher');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ReformVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ReformVoucher'),
('MAA_A_ReformVoucher_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ReformVoucher');

-- A_RepairVoucher (org.evlaren.crm.service.main.A_RepairVoucherMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_RepairVoucher', 'A_RepairVoucher', 'RepairVoucher', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RepairVoucher', 'RepairVoucher_default', 'RepairVoucher默认方案', 1, 1, 1, 'MC_RepairVoucher');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RepairVoucher_voucherID', 'MQS_RepairVoucher', 'MPR_RepairVoucher_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RepairVoucher_voucherDate', 'MQS_RepairVoucher', 'MPR_RepairVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RepairVoucher_acceptMan', 'MQS_RepairVoucher', 'MPR_RepairVoucher_acceptMan', 'acceptMan', 'acceptMan', 1, 120, 3),
('MQR_RepairVoucher_applyMan', 'MQS_RepairVoucher', 'MPR_RepairVoucher_applyMan', 'applyMan', 'applyMan', 1, 120, 4),
('MQR_RepairVoucher_assignTime', 'MQS_RepairVoucher', 'MPR_RepairVoucher_assignTime', 'assignTime', 'assignTime', 1, 120, 5),
('MQR_RepairVoucher_checkMan', 'MQS_RepairVoucher', 'MPR_RepairVoucher_checkMan', 'checkMan', 'checkMan', 1, 120, 6),
('MQR_RepairVoucher_checkResult', 'MQS_RepairVoucher', 'MPR_RepairVoucher_checkResult', 'checkResult', 'checkResult', 1, 120, 7),
('MQR_RepairVoucher_complainReason', 'MQS_RepairVoucher', 'MPR_RepairVoucher_complainReason', 'complainReason', 'complainReason', 1, 120, 8),
('MQR_RepairVoucher_finishStatus', 'MQS_RepairVoucher', 'MPR_RepairVoucher_finishStatus', 'finishStatus', 'finishStatus', 1, 120, 9),
('MQR_RepairVoucher_finishTime', 'MQS_RepairVoucher', 'MPR_RepairVoucher_finishTime', 'finishTime', 'finishTime', 1, 120, 10),
('MQR_RepairVoucher_handler', 'MQS_RepairVoucher', 'MPR_RepairVoucher_handler', 'handler', 'handler', 1, 120, 11),
('MQR_RepairVoucher_linkTel', 'MQS_RepairVoucher', 'MPR_RepairVoucher_linkTel', 'linkTel', 'linkTel', 1, 120, 12),
('MQR_RepairVoucher_remark', 'MQS_RepairVoucher', 'MPR_RepairVoucher_remark', 'remark', 'remark', 1, 120, 13),
('MQR_RepairVoucher_repairAddress', 'MQS_RepairVoucher', 'MPR_RepairVoucher_repairAddress', 'repairAddress', 'repairAddress', 1, 120, 14),
('MQR_RepairVoucher_repairContent', 'MQS_RepairVoucher', 'MPR_RepairVoucher_repairContent', 'repairContent', 'repairContent', 1, 120, 15),
('MQR_RepairVoucher_repairSource', 'MQS_RepairVoucher', 'MPR_RepairVoucher_repairSource', 'repairSource', 'repairSource', 1, 120, 16),
('MQR_RepairVoucher_repairTime', 'MQS_RepairVoucher', 'MPR_RepairVoucher_repairTime', 'repairTime', 'repairTime', 1, 120, 17),
('MQR_RepairVoucher_repairType', 'MQS_RepairVoucher', 'MPR_RepairVoucher_repairType', 'repairType', 'repairType', 1, 120, 18),
('MQR_RepairVoucher_srcMActivityOid', 'MQS_RepairVoucher', 'MPR_RepairVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 19),
('MQR_RepairVoucher_srcMClassOid', 'MQS_RepairVoucher', 'MPR_RepairVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 20),
('MQR_RepairVoucher_status', 'MQS_RepairVoucher', 'MPR_RepairVoucher_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RepairVoucher_voucherID', 'MQS_RepairVoucher', 'MPR_RepairVoucher_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_RepairVoucher', 'A_RepairVoucher', 'RepairVoucher', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_service', 'MC_RepairVoucher', 'MUM_A_RepairVoucher', 'MQS_RepairVoucher');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_RepairVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_RepairVoucher'),
('MAA_A_RepairVoucher_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_RepairVoucher');

-- ClientSatisfaction (org.evlaren.servicemanagement.basedata.main.ClientSatisfactionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ClientSatisfaction', 'ClientSatisfaction', 'ClientSatisfaction', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ClientSatisfaction', 'ClientSatisfaction_default', 'ClientSatisfaction默认方案', 1, 1, 1, 'MC_ClientSatisfaction');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ClientSatisfaction_code', 'MQS_ClientSatisfaction', 'MPR_ClientSatisfaction_code', 'code', 'code', 1, 120, 1),
('MQR_ClientSatisfaction_name', 'MQS_ClientSatisfaction', 'MPR_ClientSatisfaction_name', 'name', 'name', 1, 120, 2),
('MQR_ClientSatisfaction_remark', 'MQS_ClientSatisfaction', 'MPR_ClientSatisfaction_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ClientSatisfaction_creator', 'MQS_ClientSatisfaction', 'MPR_ClientSatisfaction_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ClientSatisfaction_company', 'MQS_ClientSatisfaction', 'MPR_ClientSatisfaction_company', 'company', 'company', 1, 120, 5),
('MQR_ClientSatisfaction_status', 'MQS_ClientSatisfaction', 'MPR_ClientSatisfaction_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ClientSatisfaction_code', 'MQS_ClientSatisfaction', 'MPR_ClientSatisfaction_code', 'code', 'code', 8, 1, 1),
('MQC_ClientSatisfaction_name', 'MQS_ClientSatisfaction', 'MPR_ClientSatisfaction_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ClientSatisfaction_code', 'MPR_ClientSatisfaction_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ClientSatisfaction', 'ClientSatisfaction', 'ClientSatisfaction', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_basedata', 'MC_ClientSatisfaction', 'MUM_ClientSatisfaction', 'MQS_ClientSatisfaction');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ClientSatisfaction_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ClientSatisfaction'),
('MAA_ClientSatisfaction_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ClientSatisfaction'),
('MAA_ClientSatisfaction_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ClientSatisfaction'),
('MAA_ClientSatisfaction_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ClientSatisfaction'),
('MAA_ClientSatisfaction_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ClientSatisfaction'),
('MAA_ClientSatisfaction_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ClientSatisfaction'),
('MAA_ClientSatisfaction_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ClientSatisfaction');

-- CloseType (org.evlaren.servicemanagement.basedata.main.CloseTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CloseType', 'CloseType', 'CloseType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CloseType', 'CloseType_default', 'CloseType默认方案', 1, 1, 1, 'MC_CloseType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CloseType_code', 'MQS_CloseType', 'MPR_CloseType_code', 'code', 'code', 1, 120, 1),
('MQR_CloseType_name', 'MQS_CloseType', 'MPR_CloseType_name', 'name', 'name', 1, 120, 2),
('MQR_CloseType_remark', 'MQS_CloseType', 'MPR_CloseType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CloseType_creator', 'MQS_CloseType', 'MPR_CloseType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CloseType_company', 'MQS_CloseType', 'MPR_CloseType_company', 'company', 'company', 1, 120, 5),
('MQR_CloseType_status', 'MQS_CloseType', 'MPR_CloseType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CloseType_code', 'MQS_CloseType', 'MPR_CloseType_code', 'code', 'code', 8, 1, 1),
('MQC_CloseType_name', 'MQS_CloseType', 'MPR_CloseType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CloseType_code', 'MPR_CloseType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CloseType', 'CloseType', 'CloseType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_basedata', 'MC_CloseType', 'MUM_CloseType', 'MQS_CloseType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CloseType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CloseType'),
('MAA_CloseType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CloseType'),
('MAA_CloseType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CloseType'),
('MAA_CloseType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CloseType'),
('MAA_CloseType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CloseType'),
('MAA_CloseType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CloseType'),
('MAA_CloseType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CloseType');

-- ComplaintType (org.evlaren.servicemanagement.basedata.main.ComplaintTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ComplaintType', 'ComplaintType', 'ComplaintType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ComplaintType', 'ComplaintType_default', 'ComplaintType默认方案', 1, 1, 1, 'MC_ComplaintType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ComplaintType_code', 'MQS_ComplaintType', 'MPR_ComplaintType_code', 'code', 'code', 1, 120, 1),
('MQR_ComplaintType_name', 'MQS_ComplaintType', 'MPR_ComplaintType_name', 'name', 'name', 1, 120, 2),
('MQR_ComplaintType_remark', 'MQS_ComplaintType', 'MPR_ComplaintType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ComplaintType_creator', 'MQS_ComplaintType', 'MPR_ComplaintType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ComplaintType_company', 'MQS_ComplaintType', 'MPR_ComplaintType_company', 'company', 'company', 1, 120, 5),
('MQR_ComplaintType_status', 'MQS_ComplaintType', 'MPR_ComplaintType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ComplaintType_code', 'MQS_ComplaintType', 'MPR_ComplaintType_code', 'code', 'code', 8, 1, 1),
('MQC_ComplaintType_name', 'MQS_ComplaintType', 'MPR_ComplaintType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ComplaintType_code', 'MPR_ComplaintType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ComplaintType', 'ComplaintType', 'ComplaintType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_basedata', 'MC_ComplaintType', 'MUM_ComplaintType', 'MQS_ComplaintType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ComplaintType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ComplaintType'),
('MAA_ComplaintType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ComplaintType'),
('MAA_ComplaintType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ComplaintType'),
('MAA_ComplaintType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ComplaintType'),
('MAA_ComplaintType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ComplaintType'),
('MAA_ComplaintType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ComplaintType'),
('MAA_ComplaintType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ComplaintType');

-- QualityType (org.evlaren.servicemanagement.basedata.main.QualityTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QualityType', 'QualityType', 'QualityType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_QualityType', 'QualityType_default', 'QualityType默认方案', 1, 1, 1, 'MC_QualityType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_QualityType_code', 'MQS_QualityType', 'MPR_QualityType_code', 'code', 'code', 1, 120, 1),
('MQR_QualityType_name', 'MQS_QualityType', 'MPR_QualityType_name', 'name', 'name', 1, 120, 2),
('MQR_QualityType_leaf', 'MQS_QualityType', 'MPR_QualityType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_QualityType_remark', 'MQS_QualityType', 'MPR_QualityType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_QualityType_struId', 'MQS_QualityType', 'MPR_QualityType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_QualityType_subOid', 'MQS_QualityType', 'MPR_QualityType_subOid', 'subOid', 'subOid', 1, 120, 6),
('MQR_QualityType_creator', 'MQS_QualityType', 'MPR_QualityType_creator', 'creator', 'creator', 1, 120, 7),
('MQR_QualityType_company', 'MQS_QualityType', 'MPR_QualityType_company', 'company', 'company', 1, 120, 8),
('MQR_QualityType_status', 'MQS_QualityType', 'MPR_QualityType_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_QualityType_code', 'MQS_QualityType', 'MPR_QualityType_code', 'code', 'code', 8, 1, 1),
('MQC_QualityType_name', 'MQS_QualityType', 'MPR_QualityType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QualityType', 'QualityType', 'QualityType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_basedata', 'MC_QualityType', 'MUM_QualityType', 'MQS_QualityType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QualityType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QualityType'),
('MAA_QualityType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QualityType'),
('MAA_QualityType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QualityType'),
('MAA_QualityType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QualityType'),
('MAA_QualityType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QualityType'),
('MAA_QualityType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QualityType'),
('MAA_QualityType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QualityType');

-- Schedule (org.evlaren.servicemanagement.basedata.main.ScheduleMaintainMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Schedule', 'Schedule', 'ScheduleMaintain', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ScheduleMaintain', 'ScheduleMaintain_default', 'ScheduleMaintain默认方案', 1, 1, 1, 'MC_ScheduleMaintain');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ScheduleMaintain_code', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_code', 'code', 'code', 1, 120, 1),
('MQR_ScheduleMaintain_name', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_name', 'name', 'name', 1, 120, 2),
('MQR_ScheduleMaintain_childType', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_childType', 'childType', 'childType', 1, 120, 3),
('MQR_ScheduleMaintain_remark', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ScheduleMaintain_type', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_type', 'type', 'type', 1, 120, 5),
('MQR_ScheduleMaintain_creator', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_creator', 'creator', 'creator', 1, 120, 6),
('MQR_ScheduleMaintain_company', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_company', 'company', 'company', 1, 120, 7),
('MQR_ScheduleMaintain_status', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ScheduleMaintain_code', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_code', 'code', 'code', 8, 1, 1),
('MQC_ScheduleMaintain_name', 'MQS_ScheduleMaintain', 'MPR_ScheduleMaintain_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ScheduleMaintain_code', 'MPR_ScheduleMaintain_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Schedule', 'Schedule', 'ScheduleMaintain', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_basedata', 'MC_ScheduleMaintain', 'MUM_Schedule', 'MQS_ScheduleMaintain');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Schedule_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Schedule'),
('MAA_Schedule_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Schedule'),
('MAA_Schedule_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Schedule'),
('MAA_Schedule_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Schedule'),
('MAA_Schedule_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Schedule'),
('MAA_Schedule_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Schedule'),
('MAA_Schedule_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Schedule');

-- WarningType (org.evlaren.servicemanagement.basedata.main.WarningTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WarningType', 'WarningType', 'WarningType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WarningType', 'WarningType_default', 'WarningType默认方案', 1, 1, 1, 'MC_WarningType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WarningType_code', 'MQS_WarningType', 'MPR_WarningType_code', 'code', 'code', 1, 120, 1),
('MQR_WarningType_name', 'MQS_WarningType', 'MPR_WarningType_name', 'name', 'name', 1, 120, 2),
('MQR_WarningType_remark', 'MQS_WarningType', 'MPR_WarningType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_WarningType_creator', 'MQS_WarningType', 'MPR_WarningType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_WarningType_company', 'MQS_WarningType', 'MPR_WarningType_company', 'company', 'company', 1, 120, 5),
('MQR_WarningType_status', 'MQS_WarningType', 'MPR_WarningType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WarningType_code', 'MQS_WarningType', 'MPR_WarningType_code', 'code', 'code', 8, 1, 1),
('MQC_WarningType_name', 'MQS_WarningType', 'MPR_WarningType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_WarningType_code', 'MPR_WarningType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WarningType', 'WarningType', 'WarningType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_basedata', 'MC_WarningType', 'MUM_WarningType', 'MQS_WarningType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WarningType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WarningType'),
('MAA_WarningType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WarningType'),
('MAA_WarningType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WarningType'),
('MAA_WarningType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WarningType'),
('MAA_WarningType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WarningType'),
('MAA_WarningType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WarningType'),
('MAA_WarningType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WarningType');

-- ClientAcceptance (org.evlaren.servicemanagement.clientcomplaintmanage.main.ClientAcceptanceMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ClientAcceptance', 'ClientAcceptance', 'ClientComplaintDispose', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ClientComplaintDispose', 'ClientComplaintDispose_default', 'ClientComplaintDispose默认方案', 1, 1, 1, 'MC_ClientComplaintDispose');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ClientComplaintDispose_voucherID', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ClientComplaintDispose_voucherDate', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ClientComplaintDispose_acceptDate', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_acceptDate', 'acceptDate', 'acceptDate', 1, 120, 3),
('MQR_ClientComplaintDispose_affirmDate', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_affirmDate', 'affirmDate', 'affirmDate', 1, 120, 4),
('MQR_ClientComplaintDispose_affirmRemark', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_affirmRemark', 'affirmRemark', 'affirmRemark', 1, 120, 5),
('MQR_ClientComplaintDispose_checkDate', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_checkDate', 'checkDate', 'checkDate', 1, 120, 6),
('MQR_ClientComplaintDispose_checkIdea', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_checkIdea', 'checkIdea', 'checkIdea', 1, 120, 7),
('MQR_ClientComplaintDispose_clientAffirm', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_clientAffirm', 'clientAffirm', 'clientAffirm', 1, 120, 8),
('MQR_ClientComplaintDispose_compensateExplain', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_compensateExplain', 'compensateExplain', 'compensateExplain', 1, 120, 9),
('MQR_ClientComplaintDispose_compensateLoss', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_compensateLoss', 'compensateLoss', 'compensateLoss', 1, 120, 10),
('MQR_ClientComplaintDispose_consultExplain', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_consultExplain', 'consultExplain', 'consultExplain', 1, 120, 11),
('MQR_ClientComplaintDispose_consultSolve', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_consultSolve', 'consultSolve', 'consultSolve', 1, 120, 12),
('MQR_ClientComplaintDispose_handleDate', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_handleDate', 'handleDate', 'handleDate', 1, 120, 13),
('MQR_ClientComplaintDispose_handler', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_handler', 'handler', 'handler', 1, 120, 14),
('MQR_ClientComplaintDispose_houseExplain', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_houseExplain', 'houseExplain', 'houseExplain', 1, 120, 15),
('MQR_ClientComplaintDispose_houseMaintain', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_houseMaintain', 'houseMaintain', 'houseMaintain', 1, 120, 16),
('MQR_ClientComplaintDispose_reduceExplain', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_reduceExplain', 'reduceExplain', 'reduceExplain', 1, 120, 17),
('MQR_ClientComplaintDispose_reduceFee', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_reduceFee', 'reduceFee', 'reduceFee', 1, 120, 18),
('MQR_ClientComplaintDispose_remark', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_remark', 'remark', 'remark', 1, 120, 19),
('MQR_ClientComplaintDispose_srcMActivityOid', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_ClientComplaintDispose_status', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ClientComplaintDispose_voucherID', 'MQS_ClientComplaintDispose', 'MPR_ClientComplaintDispose_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ClientAcceptance', 'ClientAcceptance', 'ClientComplaintDispose', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_clientcomplaintmanage', 'MC_ClientComplaintDispose', 'MUM_ClientAcceptance', 'MQS_ClientComplaintDispose');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ClientAcceptance_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ClientAcceptance'),
('MAA_ClientAcceptance_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ClientAcceptance'),
('MAA_ClientAcceptance_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ClientAcceptance'),
('MAA_ClientAcceptance_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ClientAcceptance'),
('MAA_ClientAcceptance_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ClientAcceptance'),
('MAA_ClientAcceptance_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ClientAcceptance'),
('MAA_ClientAcceptance_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ClientAcceptance');

-- ClientComplaintDispose (org.evlaren.servicemanagement.clientcomplaintmanage.main.ClientComplaintDisposeMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ClientComplaintDispose', 'ClientComplaintDispose', 'ClientComplaintDispose', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ClientComplaintDispose', 'ClientComplaintDispose', 'ClientComplaintDispose', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_clientcomplaintmanage', 'MC_ClientComplaintDispose', 'MUM_ClientComplaintDispose', 'MQS_ClientComplaintDispose');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ClientComplaintDispose_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ClientComplaintDispose'),
('MAA_ClientComplaintDispose_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ClientComplaintDispose');

-- ClientTrue (org.evlaren.servicemanagement.clientcomplaintmanage.main.ClientTrueMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ClientTrue', 'ClientTrue', 'ClientComplaintDispose', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ClientTrue', 'ClientTrue', 'ClientComplaintDispose', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_clientcomplaintmanage', 'MC_ClientComplaintDispose', 'MUM_ClientTrue', 'MQS_ClientComplaintDispose');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ClientTrue_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ClientTrue'),
('MAA_ClientTrue_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ClientTrue'),
('MAA_ClientTrue_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ClientTrue'),
('MAA_ClientTrue_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ClientTrue'),
('MAA_ClientTrue_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ClientTrue'),
('MAA_ClientTrue_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ClientTrue'),
('MAA_ClientTrue_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ClientTrue');

-- ClientQuestionClose (org.evlaren.servicemanagement.clientquestionmanage.main.ClientQuestionCloseMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ClientQuestionClose', 'ClientQuestionClose', 'ClientQuestionRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ClientQuestionRegister', 'ClientQuestionRegister_default', 'ClientQuestionRegister默认方案', 1, 1, 1, 'MC_ClientQuestionRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ClientQuestionRegister_voucherID', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ClientQuestionRegister_voucherDate', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ClientQuestionRegister_askRepairType', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_askRepairType', 'askRepairType', 'askRepairType', 1, 120, 3),
('MQR_ClientQuestionRegister_closeDate', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_closeDate', 'closeDate', 'closeDate', 1, 120, 4),
('MQR_ClientQuestionRegister_closeRemark', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_closeRemark', 'closeRemark', 'closeRemark', 1, 120, 5),
('MQR_ClientQuestionRegister_contact', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_contact', 'contact', 'contact', 1, 120, 6),
('MQR_ClientQuestionRegister_deadlineDate', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_deadlineDate', 'deadlineDate', 'deadlineDate', 1, 120, 7),
('MQR_ClientQuestionRegister_handleDate', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_handleDate', 'handleDate', 'handleDate', 1, 120, 8),
('MQR_ClientQuestionRegister_handler', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_handler', 'handler', 'handler', 1, 120, 9),
('MQR_ClientQuestionRegister_questionContact', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_questionContact', 'questionContact', 'questionContact', 1, 120, 10),
('MQR_ClientQuestionRegister_questionType', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_questionType', 'questionType', 'questionType', 1, 120, 11),
('MQR_ClientQuestionRegister_questioner', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_questioner', 'questioner', 'questioner', 1, 120, 12),
('MQR_ClientQuestionRegister_remark', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_remark', 'remark', 'remark', 1, 120, 13),
('MQR_ClientQuestionRegister_replyDate', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_replyDate', 'replyDate', 'replyDate', 1, 120, 14),
('MQR_ClientQuestionRegister_srcMActivityOid', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_ClientQuestionRegister_srcMClassOid', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_ClientQuestionRegister_srcVoucherID', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_ClientQuestionRegister_srcVoucherOid', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_ClientQuestionRegister_vocherSource', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_ClientQuestionRegister_clientName', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_clientName', 'clientName', 'clientName', 1, 120, 20),
('MQR_ClientQuestionRegister_status', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ClientQuestionRegister_voucherID', 'MQS_ClientQuestionRegister', 'MPR_ClientQuestionRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ClientQuestionClose', 'ClientQuestionClose', 'ClientQuestionRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_clientquestionmanage', 'MC_ClientQuestionRegister', 'MUM_ClientQuestionClose', 'MQS_ClientQuestionRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ClientQuestionClose_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ClientQuestionClose'),
('MAA_ClientQuestionClose_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ClientQuestionClose');

-- ClientQuestionFollow (org.evlaren.servicemanagement.clientquestionmanage.main.ClientQuestionFollowMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ClientQuestionFollow', 'ClientQuestionFollow', 'ClientQuestionRegister', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ClientQuestionFollow', 'ClientQuestionFollow', 'ClientQuestionRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_clientquestionmanage', 'MC_ClientQuestionRegister', 'MUM_ClientQuestionFollow', 'MQS_ClientQuestionRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ClientQuestionFollow_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ClientQuestionFollow'),
('MAA_ClientQuestionFollow_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ClientQuestionFollow');

-- ClientQuestionRegister (org.evlaren.servicemanagement.clientquestionmanage.main.ClientQuestionRegisterMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ClientQuestionRegister', 'ClientQuestionRegister', 'ClientQuestionRegister', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ClientQuestionRegister', 'ClientQuestionRegister', 'ClientQuestionRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_clientquestionmanage', 'MC_ClientQuestionRegister', 'MUM_ClientQuestionRegister', 'MQS_ClientQuestionRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ClientQuestionRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ClientQuestionRegister'),
('MAA_ClientQuestionRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ClientQuestionRegister');

-- ClientQuestionVisit (org.evlaren.servicemanagement.clientquestionmanage.main.ClientQuestionVisitMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ClientQuestionVisit', 'ClientQuestionVisit', 'ClientQuestionRegister', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ClientQuestionVisit', 'ClientQuestionVisit', 'ClientQuestionRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_clientquestionmanage', 'MC_ClientQuestionRegister', 'MUM_ClientQuestionVisit', 'MQS_ClientQuestionRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ClientQuestionVisit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ClientQuestionVisit'),
('MAA_ClientQuestionVisit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ClientQuestionVisit');

-- WarningInfoRegister (org.evlaren.servicemanagement.hazardwarning.main.WarningInfoRegisterMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WarningInfoRegister', 'WarningInfoRegister', 'WarningInfoRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WarningInfoRegister', 'WarningInfoRegister_default', 'WarningInfoRegister默认方案', 1, 1, 1, 'MC_WarningInfoRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WarningInfoRegister_voucherID', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_WarningInfoRegister_voucherDate', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_WarningInfoRegister_disposeIdea', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_disposeIdea', 'disposeIdea', 'disposeIdea', 1, 120, 3),
('MQR_WarningInfoRegister_handleDate', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_handleDate', 'handleDate', 'handleDate', 1, 120, 4),
('MQR_WarningInfoRegister_handler', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_handler', 'handler', 'handler', 1, 120, 5),
('MQR_WarningInfoRegister_infoSource', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_infoSource', 'infoSource', 'infoSource', 1, 120, 6),
('MQR_WarningInfoRegister_isproruptionEvent', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_isproruptionEvent', 'isproruptionEvent', 'isproruptionEvent', 1, 120, 7),
('MQR_WarningInfoRegister_remark', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_remark', 'remark', 'remark', 1, 120, 8),
('MQR_WarningInfoRegister_srcMActivityOid', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_WarningInfoRegister_srcMClassOid', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_WarningInfoRegister_srcVoucherID', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_WarningInfoRegister_srcVoucherOid', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_WarningInfoRegister_vocherSource', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_WarningInfoRegister_warningExplain', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_warningExplain', 'warningExplain', 'warningExplain', 1, 120, 14),
('MQR_WarningInfoRegister_gestor', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_WarningInfoRegister_handleDepartment', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_handleDepartment', 'handleDepartment', 'handleDepartment', 1, 120, 16),
('MQR_WarningInfoRegister_project', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_project', 'project', 'project', 1, 120, 17),
('MQR_WarningInfoRegister_warningType', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_warningType', 'warningType', 'warningType', 1, 120, 18),
('MQR_WarningInfoRegister_creator', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_creator', 'creator', 'creator', 1, 120, 19),
('MQR_WarningInfoRegister_company', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_company', 'company', 'company', 1, 120, 20),
('MQR_WarningInfoRegister_status', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WarningInfoRegister_voucherID', 'MQS_WarningInfoRegister', 'MPR_WarningInfoRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WarningInfoRegister', 'WarningInfoRegister', 'WarningInfoRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_hazardwarning', 'MC_WarningInfoRegister', 'MUM_WarningInfoRegister', 'MQS_WarningInfoRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WarningInfoRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_WarningInfoRegister'),
('MAA_WarningInfoRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_WarningInfoRegister');

-- MaintainDispatch (org.evlaren.servicemanagement.roommaintainmanage.main.MaintainDispatchMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MaintainDispatch', 'MaintainDispatch', 'MaintainDispatch', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MaintainDispatch', 'MaintainDispatch_default', 'MaintainDispatch默认方案', 1, 1, 1, 'MC_MaintainDispatch');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MaintainDispatch_voucherID', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MaintainDispatch_voucherDate', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MaintainDispatch_bearerType', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_bearerType', 'bearerType', 'bearerType', 1, 120, 3),
('MQR_MaintainDispatch_chargeRemark', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_chargeRemark', 'chargeRemark', 'chargeRemark', 1, 120, 4),
('MQR_MaintainDispatch_dispatchDate', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_dispatchDate', 'dispatchDate', 'dispatchDate', 1, 120, 5),
('MQR_MaintainDispatch_dispatchHandDate', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_dispatchHandDate', 'dispatchHandDate', 'dispatchHandDate', 1, 120, 6),
('MQR_MaintainDispatch_dispatchPerson', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_dispatchPerson', 'dispatchPerson', 'dispatchPerson', 1, 120, 7),
('MQR_MaintainDispatch_handler', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_handler', 'handler', 'handler', 1, 120, 8),
('MQR_MaintainDispatch_maintainContent', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_maintainContent', 'maintainContent', 'maintainContent', 1, 120, 9),
('MQR_MaintainDispatch_maintainLinkPhone', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_maintainLinkPhone', 'maintainLinkPhone', 'maintainLinkPhone', 1, 120, 10),
('MQR_MaintainDispatch_maintainPerson', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_maintainPerson', 'maintainPerson', 'maintainPerson', 1, 120, 11),
('MQR_MaintainDispatch_maintainPlanBeginDate', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_maintainPlanBeginDate', 'maintainPlanBeginDate', 'maintainPlanBeginDate', 1, 120, 12),
('MQR_MaintainDispatch_maintainPlanEndDate', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_maintainPlanEndDate', 'maintainPlanEndDate', 'maintainPlanEndDate', 1, 120, 13),
('MQR_MaintainDispatch_maintainRealBeginDate', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_maintainRealBeginDate', 'maintainRealBeginDate', 'maintainRealBeginDate', 1, 120, 14),
('MQR_MaintainDispatch_maintainRealEndDate', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_maintainRealEndDate', 'maintainRealEndDate', 'maintainRealEndDate', 1, 120, 15),
('MQR_MaintainDispatch_maintainType', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_maintainType', 'maintainType', 'maintainType', 1, 120, 16),
('MQR_MaintainDispatch_payMoney', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_payMoney', 'payMoney', 'payMoney', 1, 120, 17),
('MQR_MaintainDispatch_predictMoney', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_predictMoney', 'predictMoney', 'predictMoney', 1, 120, 18),
('MQR_MaintainDispatch_realMaintainPerson', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_realMaintainPerson', 'realMaintainPerson', 'realMaintainPerson', 1, 120, 19),
('MQR_MaintainDispatch_remark', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_remark', 'remark', 'remark', 1, 120, 20),
('MQR_MaintainDispatch_status', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MaintainDispatch_voucherID', 'MQS_MaintainDispatch', 'MPR_MaintainDispatch_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MaintainDispatch', 'MaintainDispatch', 'MaintainDispatch', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_roommaintainmanage', 'MC_MaintainDispatch', 'MUM_MaintainDispatch', 'MQS_MaintainDispatch');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MaintainDispatch_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MaintainDispatch'),
('MAA_MaintainDispatch_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MaintainDispatch');

-- MaintainFinish (org.evlaren.servicemanagement.roommaintainmanage.main.MaintainFinishMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MaintainFinish', 'MaintainFinish', 'MaintainDispatch', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MaintainFinish', 'MaintainFinish', 'MaintainDispatch', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_roommaintainmanage', 'MC_MaintainDispatch', 'MUM_MaintainFinish', 'MQS_MaintainDispatch');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MaintainFinish_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MaintainFinish'),
('MAA_MaintainFinish_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MaintainFinish');

-- A_HouseAreaActualMeasure (org.evlaren.servicemanagement.salesservicemanage.main.A_HouseAreaActualMeasureMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_HouseAreaActualMeasure', 'A_HouseAreaActualMeasure', 'HouseAreaActualMeasure', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HouseAreaActualMeasure', 'HouseAreaActualMeasure_default', 'HouseAreaActualMeasure默认方案', 1, 1, 1, 'MC_HouseAreaActualMeasure');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HouseAreaActualMeasure_voucherID', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_HouseAreaActualMeasure_voucherDate', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_HouseAreaActualMeasure_handler', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_handler', 'handler', 'handler', 1, 120, 3),
('MQR_HouseAreaActualMeasure_measureDate', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_measureDate', 'measureDate', 'measureDate', 1, 120, 4),
('MQR_HouseAreaActualMeasure_remark', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_remark', 'remark', 'remark', 1, 120, 5),
('MQR_HouseAreaActualMeasure_srcMActivityOid', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_HouseAreaActualMeasure_srcMClassOid', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_HouseAreaActualMeasure_srcVoucherID', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_HouseAreaActualMeasure_srcVoucherOid', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_HouseAreaActualMeasure_vocherSource', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_HouseAreaActualMeasure_gestor', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_HouseAreaActualMeasure_project', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_project', 'project', 'project', 1, 120, 12),
('MQR_HouseAreaActualMeasure_creator', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_creator', 'creator', 'creator', 1, 120, 13),
('MQR_HouseAreaActualMeasure_company', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_company', 'company', 'company', 1, 120, 14),
('MQR_HouseAreaActualMeasure_status', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HouseAreaActualMeasure_voucherID', 'MQS_HouseAreaActualMeasure', 'MPR_HouseAreaActualMeasure_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_HouseAreaActualMeasure', 'A_HouseAreaActualMeasure', 'HouseAreaActualMeasure', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_HouseAreaActualMeasure', 'MUM_A_HouseAreaActualMeasure', 'MQS_HouseAreaActualMeasure');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_HouseAreaActualMeasure_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_HouseAreaActualMeasure'),
('MAA_A_HouseAreaActualMeasure_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_HouseAreaActualMeasure');

-- A_HouseDeblocking (org.evlaren.servicemanagement.salesservicemanage.main.A_HouseDeblockingMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_HouseDeblocking', 'A_HouseDeblocking', 'HouseDeblocking', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HouseDeblocking', 'HouseDeblocking_default', 'HouseDeblocking默认方案', 1, 1, 1, 'MC_HouseDeblocking');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HouseDeblocking_voucherID', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_HouseDeblocking_voucherDate', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_HouseDeblocking_delbockingDate', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_delbockingDate', 'delbockingDate', 'delbockingDate', 1, 120, 3),
('MQR_HouseDeblocking_handler', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_handler', 'handler', 'handler', 1, 120, 4),
('MQR_HouseDeblocking_remark', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_remark', 'remark', 'remark', 1, 120, 5),
('MQR_HouseDeblocking_srcMActivityOid', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_HouseDeblocking_srcMClassOid', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_HouseDeblocking_srcVoucherID', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_HouseDeblocking_srcVoucherOid', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_HouseDeblocking_vocherSource', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_HouseDeblocking_whetherDelbocking', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_whetherDelbocking', 'whetherDelbocking', 'whetherDelbocking', 1, 120, 11),
('MQR_HouseDeblocking_gestor', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_HouseDeblocking_project', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_project', 'project', 'project', 1, 120, 13),
('MQR_HouseDeblocking_creator', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_creator', 'creator', 'creator', 1, 120, 14),
('MQR_HouseDeblocking_company', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_company', 'company', 'company', 1, 120, 15),
('MQR_HouseDeblocking_status', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HouseDeblocking_voucherID', 'MQS_HouseDeblocking', 'MPR_HouseDeblocking_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_HouseDeblocking', 'A_HouseDeblocking', 'HouseDeblocking', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_HouseDeblocking', 'MUM_A_HouseDeblocking', 'MQS_HouseDeblocking');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_HouseDeblocking_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_HouseDeblocking'),
('MAA_A_HouseDeblocking_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_HouseDeblocking');

-- A_HouseInitialize (org.evlaren.servicemanagement.salesservicemanage.main.A_HouseInitializeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_HouseInitialize', 'A_HouseInitialize', 'HouseInitialize', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HouseInitialize', 'HouseInitialize_default', 'HouseInitialize默认方案', 1, 1, 1, 'MC_HouseInitialize');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HouseInitialize_voucherID', 'MQS_HouseInitialize', 'MPR_HouseInitialize_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_HouseInitialize_voucherDate', 'MQS_HouseInitialize', 'MPR_HouseInitialize_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_HouseInitialize_handler', 'MQS_HouseInitialize', 'MPR_HouseInitialize_handler', 'handler', 'handler', 1, 120, 3),
('MQR_HouseInitialize_houseRegisterNumber', 'MQS_HouseInitialize', 'MPR_HouseInitialize_houseRegisterNumber', 'houseRegisterNumber', 'houseRegisterNumber', 1, 120, 4),
('MQR_HouseInitialize_registerDate', 'MQS_HouseInitialize', 'MPR_HouseInitialize_registerDate', 'registerDate', 'registerDate', 1, 120, 5),
('MQR_HouseInitialize_remark', 'MQS_HouseInitialize', 'MPR_HouseInitialize_remark', 'remark', 'remark', 1, 120, 6),
('MQR_HouseInitialize_srcMActivityOid', 'MQS_HouseInitialize', 'MPR_HouseInitialize_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_HouseInitialize_srcMClassOid', 'MQS_HouseInitialize', 'MPR_HouseInitialize_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_HouseInitialize_srcVoucherID', 'MQS_HouseInitialize', 'MPR_HouseInitialize_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_HouseInitialize_srcVoucherOid', 'MQS_HouseInitialize', 'MPR_HouseInitialize_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_HouseInitialize_vocherSource', 'MQS_HouseInitialize', 'MPR_HouseInitialize_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_HouseInitialize_whetherRegister', 'MQS_HouseInitialize', 'MPR_HouseInitialize_whetherRegister', 'whetherRegister', 'whetherRegister', 1, 120, 12),
('MQR_HouseInitialize_developProcess', 'MQS_HouseInitialize', 'MPR_HouseInitialize_developProcess', 'developProcess', 'developProcess', 1, 120, 13),
('MQR_HouseInitialize_gestor', 'MQS_HouseInitialize', 'MPR_HouseInitialize_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_HouseInitialize_houseCode', 'MQS_HouseInitialize', 'MPR_HouseInitialize_houseCode', 'houseCode', 'houseCode', 1, 120, 15),
('MQR_HouseInitialize_project', 'MQS_HouseInitialize', 'MPR_HouseInitialize_project', 'project', 'project', 1, 120, 16),
('MQR_HouseInitialize_creator', 'MQS_HouseInitialize', 'MPR_HouseInitialize_creator', 'creator', 'creator', 1, 120, 17),
('MQR_HouseInitialize_company', 'MQS_HouseInitialize', 'MPR_HouseInitialize_company', 'company', 'company', 1, 120, 18),
('MQR_HouseInitialize_status', 'MQS_HouseInitialize', 'MPR_HouseInitialize_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HouseInitialize_voucherID', 'MQS_HouseInitialize', 'MPR_HouseInitialize_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_HouseInitialize', 'A_HouseInitialize', 'HouseInitialize', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_HouseInitialize', 'MUM_A_HouseInitialize', 'MQS_HouseInitialize');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_HouseInitialize_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_HouseInitialize'),
('MAA_A_HouseInitialize_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_HouseInitialize');

-- A_LandInitialize (org.evlaren.servicemanagement.salesservicemanage.main.A_LandInitializeMain, PHdVoucherEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_LandInitialize', 'A_LandInitialize', 'LandInitialize', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LandInitialize', 'LandInitialize_default', 'LandInitialize默认方案', 1, 1, 1, 'MC_LandInitialize');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LandInitialize_voucherID', 'MQS_LandInitialize', 'MPR_LandInitialize_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_LandInitialize_voucherDate', 'MQS_LandInitialize', 'MPR_LandInitialize_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_LandInitialize_handler', 'MQS_LandInitialize', 'MPR_LandInitialize_handler', 'handler', 'handler', 1, 120, 3),
('MQR_LandInitialize_landRegisterNumber', 'MQS_LandInitialize', 'MPR_LandInitialize_landRegisterNumber', 'landRegisterNumber', 'landRegisterNumber', 1, 120, 4),
('MQR_LandInitialize_registerDate', 'MQS_LandInitialize', 'MPR_LandInitialize_registerDate', 'registerDate', 'registerDate', 1, 120, 5),
('MQR_LandInitialize_remark', 'MQS_LandInitialize', 'MPR_LandInitialize_remark', 'remark', 'remark', 1, 120, 6),
('MQR_LandInitialize_srcMActivityOid', 'MQS_LandInitialize', 'MPR_LandInitialize_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_LandInitialize_srcMClassOid', 'MQS_LandInitialize', 'MPR_LandInitialize_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_LandInitialize_srcVoucherID', 'MQS_LandInitialize', 'MPR_LandInitialize_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_LandInitialize_srcVoucherOid', 'MQS_LandInitialize', 'MPR_LandInitialize_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_LandInitialize_vocherSource', 'MQS_LandInitialize', 'MPR_LandInitialize_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_LandInitialize_whetherRegister', 'MQS_LandInitialize', 'MPR_LandInitialize_whetherRegister', 'whetherRegister', 'whetherRegister', 1, 120, 12),
('MQR_LandInitialize_developProcess', 'MQS_LandInitialize', 'MPR_LandInitialize_developProcess', 'developProcess', 'developProcess', 1, 120, 13),
('MQR_LandInitialize_gestor', 'MQS_LandInitialize', 'MPR_LandInitialize_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_LandInitialize_houseCode', 'MQS_LandInitialize', 'MPR_LandInitialize_houseCode', 'houseCode', 'houseCode', 1, 120, 15),
('MQR_LandInitialize_project', 'MQS_LandInitialize', 'MPR_LandInitialize_project', 'project', 'project', 1, 120, 16),
('MQR_LandInitialize_creator', 'MQS_LandInitialize', 'MPR_LandInitialize_creator', 'creator', 'creator', 1, 120, 17),
('MQR_LandInitialize_company', 'MQS_LandInitialize', 'MPR_LandInitialize_company', 'company', 'company', 1, 120, 18),
('MQR_LandInitialize_status', 'MQS_LandInitialize', 'MPR_LandInitialize_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LandInitialize_voucherID', 'MQS_LandInitialize', 'MPR_LandInitialize_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_LandInitialize', 'A_LandInitialize', 'LandInitialize', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_LandInitialize', 'MUM_A_LandInitialize', 'MQS_LandInitialize');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_LandInitialize_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_LandInitialize'),
('MAA_A_LandInitialize_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_LandInitialize');

-- HouseAreaActualMeasure (org.evlaren.servicemanagement.salesservicemanage.main.HouseAreaActualMeasureMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HouseAreaActualMeasure', 'HouseAreaActualMeasure', 'HouseAreaActualMeasure', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HouseAreaActualMeasure', 'HouseAreaActualMeasure', 'HouseAreaActualMeasure', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_HouseAreaActualMeasure', 'MUM_HouseAreaActualMeasure', 'MQS_HouseAreaActualMeasure');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HouseAreaActualMeasure_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HouseAreaActualMeasure'),
('MAA_HouseAreaActualMeasure_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HouseAreaActualMeasure'),
('MAA_HouseAreaActualMeasure_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HouseAreaActualMeasure'),
('MAA_HouseAreaActualMeasure_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HouseAreaActualMeasure'),
('MAA_HouseAreaActualMeasure_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HouseAreaActualMeasure'),
('MAA_HouseAreaActualMeasure_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HouseAreaActualMeasure'),
('MAA_HouseAreaActualMeasure_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HouseAreaActualMeasure');

-- HouseInitialize (org.evlaren.servicemanagement.salesservicemanage.main.HouseInitializeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HouseInitialize', 'HouseInitialize', 'HouseInitialize', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HouseInitialize', 'HouseInitialize', 'HouseInitialize', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_Room', 'MUM_HouseInitialize', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HouseInitialize_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HouseInitialize'),
('MAA_HouseInitialize_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HouseInitialize');

-- HouseMortgageLoan (org.evlaren.servicemanagement.salesservicemanage.main.HouseMortgageLoanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HouseMortgageLoan', 'HouseMortgageLoan', 'HouseMortgageLoan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HouseMortgageLoan', 'HouseMortgageLoan_default', 'HouseMortgageLoan默认方案', 1, 1, 1, 'MC_HouseMortgageLoan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HouseMortgageLoan_voucherID', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_HouseMortgageLoan_voucherDate', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_HouseMortgageLoan_businessMoney', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_businessMoney', 'businessMoney', 'businessMoney', 1, 120, 3),
('MQR_HouseMortgageLoan_businessUnit', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_businessUnit', 'businessUnit', 'businessUnit', 1, 120, 4),
('MQR_HouseMortgageLoan_businessYearLimit', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_businessYearLimit', 'businessYearLimit', 'businessYearLimit', 1, 120, 5),
('MQR_HouseMortgageLoan_dateIsfull', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_dateIsfull', 'dateIsfull', 'dateIsfull', 1, 120, 6),
('MQR_HouseMortgageLoan_finishDate', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_finishDate', 'finishDate', 'finishDate', 1, 120, 7),
('MQR_HouseMortgageLoan_handlDate', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_handlDate', 'handlDate', 'handlDate', 1, 120, 8),
('MQR_HouseMortgageLoan_handler', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_handler', 'handler', 'handler', 1, 120, 9),
('MQR_HouseMortgageLoan_houseBookCopies', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_houseBookCopies', 'houseBookCopies', 'houseBookCopies', 1, 120, 10),
('MQR_HouseMortgageLoan_identityCopies', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_identityCopies', 'identityCopies', 'identityCopies', 1, 120, 11),
('MQR_HouseMortgageLoan_incomeProve', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_incomeProve', 'incomeProve', 'incomeProve', 1, 120, 12),
('MQR_HouseMortgageLoan_loanMoney', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_loanMoney', 'loanMoney', 'loanMoney', 1, 120, 13),
('MQR_HouseMortgageLoan_loanSum', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_loanSum', 'loanSum', 'loanSum', 1, 120, 14),
('MQR_HouseMortgageLoan_loanTransactionStruts', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_loanTransactionStruts', 'loanTransactionStruts', 'loanTransactionStruts', 1, 120, 15),
('MQR_HouseMortgageLoan_loanType', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_loanType', 'loanType', 'loanType', 1, 120, 16),
('MQR_HouseMortgageLoan_moneyFreezeDate', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_moneyFreezeDate', 'moneyFreezeDate', 'moneyFreezeDate', 1, 120, 17),
('MQR_HouseMortgageLoan_moneyReleaseDate', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_moneyReleaseDate', 'moneyReleaseDate', 'moneyReleaseDate', 1, 120, 18),
('MQR_HouseMortgageLoan_publicFundMoney', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_publicFundMoney', 'publicFundMoney', 'publicFundMoney', 1, 120, 19),
('MQR_HouseMortgageLoan_publicFundUnit', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_publicFundUnit', 'publicFundUnit', 'publicFundUnit', 1, 120, 20),
('MQR_HouseMortgageLoan_status', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HouseMortgageLoan_voucherID', 'MQS_HouseMortgageLoan', 'MPR_HouseMortgageLoan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HouseMortgageLoan', 'HouseMortgageLoan', 'HouseMortgageLoan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_HouseMortgageLoan', 'MUM_HouseMortgageLoan', 'MQS_HouseMortgageLoan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HouseMortgageLoan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HouseMortgageLoan'),
('MAA_HouseMortgageLoan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HouseMortgageLoan');

-- HousePapersLoan (org.evlaren.servicemanagement.salesservicemanage.main.HousePapersLoanMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HousePapersLoan', 'HousePapersLoan', 'HousePapersLoan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HousePapersLoan', 'HousePapersLoan_default', 'HousePapersLoan默认方案', 1, 1, 1, 'MC_HousePapersLoan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HousePapersLoan_voucherID', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_HousePapersLoan_voucherDate', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_HousePapersLoan_finishDate', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_finishDate', 'finishDate', 'finishDate', 1, 120, 3),
('MQR_HousePapersLoan_handler', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_handler', 'handler', 'handler', 1, 120, 4),
('MQR_HousePapersLoan_houseLetterCode', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_houseLetterCode', 'houseLetterCode', 'houseLetterCode', 1, 120, 5),
('MQR_HousePapersLoan_remark', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_remark', 'remark', 'remark', 1, 120, 6),
('MQR_HousePapersLoan_srcMActivityOid', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_HousePapersLoan_srcMClassOid', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_HousePapersLoan_srcVoucherID', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_HousePapersLoan_srcVoucherOid', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_HousePapersLoan_vocherSource', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_HousePapersLoan_building', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_building', 'building', 'building', 1, 120, 12),
('MQR_HousePapersLoan_contract', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_contract', 'contract', 'contract', 1, 120, 13),
('MQR_HousePapersLoan_customer', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_customer', 'customer', 'customer', 1, 120, 14),
('MQR_HousePapersLoan_gestor', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_HousePapersLoan_houseCode', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_houseCode', 'houseCode', 'houseCode', 1, 120, 16),
('MQR_HousePapersLoan_project', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_project', 'project', 'project', 1, 120, 17),
('MQR_HousePapersLoan_creator', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_creator', 'creator', 'creator', 1, 120, 18),
('MQR_HousePapersLoan_company', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_company', 'company', 'company', 1, 120, 19),
('MQR_HousePapersLoan_status', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HousePapersLoan_voucherID', 'MQS_HousePapersLoan', 'MPR_HousePapersLoan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HousePapersLoan', 'HousePapersLoan', 'HousePapersLoan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_HousePapersLoan', 'MUM_HousePapersLoan', 'MQS_HousePapersLoan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HousePapersLoan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HousePapersLoan'),
('MAA_HousePapersLoan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HousePapersLoan');

-- LandInitialize (org.evlaren.servicemanagement.salesservicemanage.main.LandInitializeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LandInitialize', 'LandInitialize', 'LandInitialize', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LandInitialize', 'LandInitialize', 'LandInitialize', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_Room', 'MUM_LandInitialize', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LandInitialize_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LandInitialize'),
('MAA_LandInitialize_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LandInitialize'),
('MAA_LandInitialize_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LandInitialize'),
('MAA_LandInitialize_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LandInitialize'),
('MAA_LandInitialize_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LandInitialize'),
('MAA_LandInitialize_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LandInitialize'),
('MAA_LandInitialize_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LandInitialize'),
('MAA_LandInitialize_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_LandInitialize'),
('MAA_LandInitialize_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_LandInitialize'),
('MAA_LandInitialize_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_LandInitialize'),
('MAA_LandInitialize_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_LandInitialize');

-- MeasureHouseArea (org.evlaren.servicemanagement.salesservicemanage.main.MeasureHouseAreaMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeasureHouseArea', 'MeasureHouseArea', 'MeasureHouseArea', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeasureHouseArea', 'MeasureHouseArea_default', 'MeasureHouseArea默认方案', 1, 1, 1, 'MC_MeasureHouseArea');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeasureHouseArea_voucherID', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MeasureHouseArea_voucherDate', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MeasureHouseArea_apportionArea', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_apportionArea', 'apportionArea', 'apportionArea', 1, 120, 3),
('MQR_MeasureHouseArea_areaError', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_areaError', 'areaError', 'areaError', 1, 120, 4),
('MQR_MeasureHouseArea_buildArea', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_buildArea', 'buildArea', 'buildArea', 1, 120, 5),
('MQR_MeasureHouseArea_contractBuildPrice', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 120, 6),
('MQR_MeasureHouseArea_contractInnerPrice', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 120, 7),
('MQR_MeasureHouseArea_contractTotalPrices', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_contractTotalPrices', 'contractTotalPrices', 'contractTotalPrices', 1, 120, 8),
('MQR_MeasureHouseArea_contractbuildArea', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_contractbuildArea', 'contractbuildArea', 'contractbuildArea', 1, 120, 9),
('MQR_MeasureHouseArea_contractinnerArea', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_contractinnerArea', 'contractinnerArea', 'contractinnerArea', 1, 120, 10),
('MQR_MeasureHouseArea_customerTel', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_customerTel', 'customerTel', 'customerTel', 1, 120, 11),
('MQR_MeasureHouseArea_differencePrice', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_differencePrice', 'differencePrice', 'differencePrice', 1, 120, 12),
('MQR_MeasureHouseArea_handler', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_handler', 'handler', 'handler', 1, 120, 13),
('MQR_MeasureHouseArea_innerArea', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_innerArea', 'innerArea', 'innerArea', 1, 120, 14),
('MQR_MeasureHouseArea_measureBuildArea', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_measureBuildArea', 'measureBuildArea', 'measureBuildArea', 1, 120, 15),
('MQR_MeasureHouseArea_measureDate', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_measureDate', 'measureDate', 'measureDate', 1, 120, 16),
('MQR_MeasureHouseArea_measureInnerArea', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_measureInnerArea', 'measureInnerArea', 'measureInnerArea', 1, 120, 17),
('MQR_MeasureHouseArea_remark', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_remark', 'remark', 'remark', 1, 120, 18),
('MQR_MeasureHouseArea_saleContractDate', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_saleContractDate', 'saleContractDate', 'saleContractDate', 1, 120, 19),
('MQR_MeasureHouseArea_srcMActivityOid', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_MeasureHouseArea_status', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeasureHouseArea_voucherID', 'MQS_MeasureHouseArea', 'MPR_MeasureHouseArea_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeasureHouseArea', 'MeasureHouseArea', 'MeasureHouseArea', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_MeasureHouseArea', 'MUM_MeasureHouseArea', 'MQS_MeasureHouseArea');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeasureHouseArea_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MeasureHouseArea'),
('MAA_MeasureHouseArea_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MeasureHouseArea');

-- OccupancyManagement (org.evlaren.servicemanagement.salesservicemanage.main.OccupancyManagementMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OccupancyManagement', 'OccupancyManagement', 'OccupancyManagement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OccupancyManagement', 'OccupancyManagement_default', 'OccupancyManagement默认方案', 1, 1, 1, 'MC_OccupancyManagement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OccupancyManagement_voucherID', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OccupancyManagement_voucherDate', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OccupancyManagement_buildArea', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_buildArea', 'buildArea', 'buildArea', 1, 120, 3),
('MQR_OccupancyManagement_contractBuildPrice', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 120, 4),
('MQR_OccupancyManagement_contractInnerPrice', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 120, 5),
('MQR_OccupancyManagement_contractTotalPrices', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_contractTotalPrices', 'contractTotalPrices', 'contractTotalPrices', 1, 120, 6),
('MQR_OccupancyManagement_customertel', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_customertel', 'customertel', 'customertel', 1, 120, 7),
('MQR_OccupancyManagement_handler', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_handler', 'handler', 'handler', 1, 120, 8),
('MQR_OccupancyManagement_innerArea', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_innerArea', 'innerArea', 'innerArea', 1, 120, 9),
('MQR_OccupancyManagement_noticedate', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_noticedate', 'noticedate', 'noticedate', 1, 120, 10),
('MQR_OccupancyManagement_remark', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_remark', 'remark', 'remark', 1, 120, 11),
('MQR_OccupancyManagement_srcMActivityOid', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_OccupancyManagement_srcMClassOid', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_OccupancyManagement_srcVoucherID', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_OccupancyManagement_srcVoucherOid', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_OccupancyManagement_vocherSource', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_OccupancyManagement_building', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_building', 'building', 'building', 1, 120, 17),
('MQR_OccupancyManagement_customer', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_customer', 'customer', 'customer', 1, 120, 18),
('MQR_OccupancyManagement_gestor', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_OccupancyManagement_gestorDept', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_gestorDept', 'gestorDept', 'gestorDept', 1, 120, 20),
('MQR_OccupancyManagement_status', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OccupancyManagement_voucherID', 'MQS_OccupancyManagement', 'MPR_OccupancyManagement_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OccupancyManagement', 'OccupancyManagement', 'OccupancyManagement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_OccupancyManagement', 'MUM_OccupancyManagement', 'MQS_OccupancyManagement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OccupancyManagement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OccupancyManagement'),
('MAA_OccupancyManagement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OccupancyManagement');

-- RoomjoinNotice (org.evlaren.servicemanagement.salesservicemanage.main.RoomjoinNoticeMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomjoinNotice', 'RoomjoinNotice', 'RoomjoinNotice', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomjoinNotice', 'RoomjoinNotice_default', 'RoomjoinNotice默认方案', 1, 1, 1, 'MC_RoomjoinNotice');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomjoinNotice_voucherID', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RoomjoinNotice_voucherDate', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RoomjoinNotice_appointManageDate', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_appointManageDate', 'appointManageDate', 'appointManageDate', 1, 120, 3),
('MQR_RoomjoinNotice_beginDate', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_beginDate', 'beginDate', 'beginDate', 1, 120, 4),
('MQR_RoomjoinNotice_buildArea', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_buildArea', 'buildArea', 'buildArea', 1, 120, 5),
('MQR_RoomjoinNotice_contractBuildPrice', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 120, 6),
('MQR_RoomjoinNotice_contractInnerPrice', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 120, 7),
('MQR_RoomjoinNotice_contractTotalPrices', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_contractTotalPrices', 'contractTotalPrices', 'contractTotalPrices', 1, 120, 8),
('MQR_RoomjoinNotice_customertel', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_customertel', 'customertel', 'customertel', 1, 120, 9),
('MQR_RoomjoinNotice_deliveryMode', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_deliveryMode', 'deliveryMode', 'deliveryMode', 1, 120, 10),
('MQR_RoomjoinNotice_endDate', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_endDate', 'endDate', 'endDate', 1, 120, 11),
('MQR_RoomjoinNotice_handler', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_handler', 'handler', 'handler', 1, 120, 12),
('MQR_RoomjoinNotice_innerArea', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_innerArea', 'innerArea', 'innerArea', 1, 120, 13),
('MQR_RoomjoinNotice_joinStatus', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_joinStatus', 'joinStatus', 'joinStatus', 1, 120, 14),
('MQR_RoomjoinNotice_lackData', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_lackData', 'lackData', 'lackData', 1, 120, 15),
('MQR_RoomjoinNotice_manageLocation', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_manageLocation', 'manageLocation', 'manageLocation', 1, 120, 16),
('MQR_RoomjoinNotice_noticedate', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_noticedate', 'noticedate', 'noticedate', 1, 120, 17),
('MQR_RoomjoinNotice_remark', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_remark', 'remark', 'remark', 1, 120, 18),
('MQR_RoomjoinNotice_shouldData', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_shouldData', 'shouldData', 'shouldData', 1, 120, 19),
('MQR_RoomjoinNotice_srcMActivityOid', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_RoomjoinNotice_status', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomjoinNotice_voucherID', 'MQS_RoomjoinNotice', 'MPR_RoomjoinNotice_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomjoinNotice', 'RoomjoinNotice', 'RoomjoinNotice', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_servicemanagement_salesservicemanage', 'MC_RoomjoinNotice', 'MUM_RoomjoinNotice', 'MQS_RoomjoinNotice');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomjoinNotice_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomjoinNotice'),
('MAA_RoomjoinNotice_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomjoinNotice');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_007_evlaren', '007_evlaren', '客户服务', '00010005', 0, 1, 5, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_A_ComplainVoucher', 'A_ComplainVoucher', 'ComplainVoucher', '000100050001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_A_ComplainVoucher', NULL),
('MENU_A_ReceptionVoucher', 'A_ReceptionVoucher', 'ReceptionVoucher', '000100050002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_A_ReceptionVoucher', NULL),
('MENU_A_ReformVoucher', 'A_ReformVoucher', 'ReformVoucher', '000100050003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_A_ReformVoucher', NULL),
('MENU_A_RepairVoucher', 'A_RepairVoucher', 'RepairVoucher', '000100050004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_A_RepairVoucher', NULL),
('MENU_ClientSatisfaction', 'ClientSatisfaction', 'ClientSatisfaction', '000100050005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_ClientSatisfaction', NULL),
('MENU_CloseType', 'CloseType', 'CloseType', '000100050006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_CloseType', NULL),
('MENU_ComplaintType', 'ComplaintType', 'ComplaintType', '000100050007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_ComplaintType', NULL),
('MENU_QualityType', 'QualityType', 'QualityType', '000100050008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_QualityType', NULL),
('MENU_Schedule', 'Schedule', 'ScheduleMaintain', '000100050009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_Schedule', NULL),
('MENU_WarningType', 'WarningType', 'WarningType', '000100050010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_WarningType', NULL),
('MENU_ClientAcceptance', 'ClientAcceptance', 'ClientComplaintDispose', '000100050011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_ClientAcceptance', NULL),
('MENU_ClientComplaintDispose', 'ClientComplaintDispose', 'ClientComplaintDispose', '000100050012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_ClientComplaintDispose', NULL),
('MENU_ClientTrue', 'ClientTrue', 'ClientComplaintDispose', '000100050013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_ClientTrue', NULL),
('MENU_ClientQuestionClose', 'ClientQuestionClose', 'ClientQuestionRegister', '000100050014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_ClientQuestionClose', NULL),
('MENU_ClientQuestionFollow', 'ClientQuestionFollow', 'ClientQuestionRegister', '000100050015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_ClientQuestionFollow', NULL),
('MENU_ClientQuestionRegister', 'ClientQuestionRegister', 'ClientQuestionRegister', '000100050016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_ClientQuestionRegister', NULL),
('MENU_ClientQuestionVisit', 'ClientQuestionVisit', 'ClientQuestionRegister', '000100050017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_ClientQuestionVisit', NULL),
('MENU_WarningInfoRegister', 'WarningInfoRegister', 'WarningInfoRegister', '000100050018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_WarningInfoRegister', NULL),
('MENU_MaintainDispatch', 'MaintainDispatch', 'MaintainDispatch', '000100050019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_MaintainDispatch', NULL),
('MENU_MaintainFinish', 'MaintainFinish', 'MaintainDispatch', '000100050020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_MaintainFinish', NULL),
('MENU_A_HouseAreaActualMeasure', 'A_HouseAreaActualMeasure', 'HouseAreaActualMeasure', '000100050021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_A_HouseAreaActualMeasure', NULL),
('MENU_A_HouseDeblocking', 'A_HouseDeblocking', 'HouseDeblocking', '000100050022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_A_HouseDeblocking', NULL),
('MENU_A_HouseInitialize', 'A_HouseInitialize', 'HouseInitialize', '000100050023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_A_HouseInitialize', NULL),
('MENU_A_LandInitialize', 'A_LandInitialize', 'LandInitialize', '000100050024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_A_LandInitialize', NULL),
('MENU_HouseAreaActualMeasure', 'HouseAreaActualMeasure', 'HouseAreaActualMeasure', '000100050025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_HouseAreaActualMeasure', NULL),
('MENU_HouseInitialize', 'HouseInitialize', 'HouseInitialize', '000100050026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_HouseInitialize', NULL),
('MENU_HouseMortgageLoan', 'HouseMortgageLoan', 'HouseMortgageLoan', '000100050027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_HouseMortgageLoan', NULL),
('MENU_HousePapersLoan', 'HousePapersLoan', 'HousePapersLoan', '000100050028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_HousePapersLoan', NULL),
('MENU_LandInitialize', 'LandInitialize', 'LandInitialize', '000100050029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_LandInitialize', NULL),
('MENU_MeasureHouseArea', 'MeasureHouseArea', 'MeasureHouseArea', '000100050030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_MeasureHouseArea', NULL),
('MENU_OccupancyManagement', 'OccupancyManagement', 'OccupancyManagement', '000100050031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_OccupancyManagement', NULL),
('MENU_RoomjoinNotice', 'RoomjoinNotice', 'RoomjoinNotice', '000100050032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_007_evlaren', 'MA_RoomjoinNotice', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_viewUseInfo', 'viewUseInfo', '查看使用情况', 'viewUseInfo', 0, 0, NULL),
('MAC_showInfo', 'showInfo', 'showInfo', 'showInfo', 0, 0, NULL),
('MAC_questionRegisterInfor', 'questionRegisterInfor', '客户诉求登记信息', 'questionRegisterInfor', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_ClientComplaintDispose_viewUseInfo', 12, 0, 1, 2, 'MAC_viewUseInfo', 'MUM_ClientComplaintDispose'),
('MAA_ClientQuestionRegister_showInfo', 31, 0, 1, 2, 'MAC_showInfo', 'MUM_ClientQuestionRegister'),
('MAA_MaintainFinish_questionRegisterInfor', 31, 0, 1, 1, 'MAC_questionRegisterInfor', 'MUM_MaintainFinish');

-- the operations of the customer service screens that the block above leaves out. Field events (MUIEvents of the
-- value-changed kind) on the item of the field they follow (the project's item of the screen's project UI, else an item of an
-- event-carrier UI of its UI main), each re-rendering the form as its code fills it; where MUE_<screen>_<code> would pass VARCHAR(40)
-- the event is named by its field. Form buttons: the vouchers' saveDetailRoomMnt (their room lines, one customer and room a post:
-- customerOidParam, roomOidParam), ClientComplaintDispose's emptyDepartmentAndPrincipalInfo and emptyPrincipalInfo (both read the
-- changed field's name, property: one input for both), MaintainDispatch's refresh. List button: HouseInitialize's getRoomList of the
-- picked rooms. The others have none (the README names them with their reason).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_getRoomList', 'getRoomList', 'getRoomList', 'getRoomList', 0, 0, NULL),
('MAC_saveDetailRoomMnt', 'saveDetailRoomMnt', '保存客户信息', 'saveDetailRoomMnt', 0, 0, NULL),
('MAC_emptyDepartmentAndPrincipalInfo', 'emptyDepartmentAndPrincipalInfo', '清空部门和负责人', 'emptyDepartmentAndPrincipalInfo', 0, 0, NULL),
('MAC_emptyPrincipalInfo', 'emptyPrincipalInfo', '清空负责人', 'emptyPrincipalInfo', 0, 0, NULL),
('MAC_refresh', 'refresh', '刷新', 'refresh', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_ComplainVoucher_saveDetailRoomMnt', 'A_ComplainVoucher_saveDetailRoomMnt', '保存客户信息', 1, 0, NULL, NULL),
('MUI_A_ReceptionVoucher_saveDetailRoomMnt', 'A_ReceptionVoucher_saveDetailRoomMnt', '保存客户信息', 1, 0, NULL, NULL),
('MUI_A_ReformVoucher_saveDetailRoomMnt', 'A_ReformVoucher_saveDetailRoomMnt', '保存客户信息', 1, 0, NULL, NULL),
('MUI_A_RepairVoucher_saveDetailRoomMnt', 'A_RepairVoucher_saveDetailRoomMnt', '保存客户信息', 1, 0, NULL, NULL),
('MUI_ClientComplaintDispose_emptyDepartmentAndPrincipalInfo', 'ClientComplaintDispose_emptyDepartmentAndPrincipalInfo', '清空部门和负责人', 1, 0, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_ComplainVoucher_saveDetailRoomMnt_customerOidParam', 'customerOidParam', 1, '客户(oid)', 'customerOidParam', 7, 0, 0, 'MUI_A_ComplainVoucher_saveDetailRoomMnt'),
('MUII_A_ComplainVoucher_saveDetailRoomMnt_roomOidParam', 'roomOidParam', 1, '房间(oid)', 'roomOidParam', 7, 0, 0, 'MUI_A_ComplainVoucher_saveDetailRoomMnt'),
('MUII_A_ReceptionVoucher_saveDetailRoomMnt_customerOidParam', 'customerOidParam', 1, '客户(oid)', 'customerOidParam', 7, 0, 0, 'MUI_A_ReceptionVoucher_saveDetailRoomMnt'),
('MUII_A_ReceptionVoucher_saveDetailRoomMnt_roomOidParam', 'roomOidParam', 1, '房间(oid)', 'roomOidParam', 7, 0, 0, 'MUI_A_ReceptionVoucher_saveDetailRoomMnt'),
('MUII_A_ReformVoucher_saveDetailRoomMnt_customerOidParam', 'customerOidParam', 1, '客户(oid)', 'customerOidParam', 7, 0, 0, 'MUI_A_ReformVoucher_saveDetailRoomMnt'),
('MUII_A_ReformVoucher_saveDetailRoomMnt_roomOidParam', 'roomOidParam', 1, '房间(oid)', 'roomOidParam', 7, 0, 0, 'MUI_A_ReformVoucher_saveDetailRoomMnt'),
('MUII_A_RepairVoucher_saveDetailRoomMnt_customerOidParam', 'customerOidParam', 1, '客户(oid)', 'customerOidParam', 7, 0, 0, 'MUI_A_RepairVoucher_saveDetailRoomMnt'),
('MUII_A_RepairVoucher_saveDetailRoomMnt_roomOidParam', 'roomOidParam', 1, '房间(oid)', 'roomOidParam', 7, 0, 0, 'MUI_A_RepairVoucher_saveDetailRoomMnt'),
('MUII_ClientComplaintDispose_emptyDepartmentAndPrincipalInfo_property', 'property', 1, '所改的公司或部门字段(consultCompany, houseCompany, compensateCompany, reduceCompany; consultDepartment, houseDepartment, compensateDepartment, reduceDepartment)', 'property', 7, 0, 0, 'MUI_ClientComplaintDispose_emptyDepartmentAndPrincipalInfo');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_A_ComplainVoucher_saveDetailRoomMnt', 40, 0, 1, 2, 'MAC_saveDetailRoomMnt', 'MUM_A_ComplainVoucher', 'MUI_A_ComplainVoucher_saveDetailRoomMnt'),
('MAA_A_ReceptionVoucher_saveDetailRoomMnt', 40, 0, 1, 2, 'MAC_saveDetailRoomMnt', 'MUM_A_ReceptionVoucher', 'MUI_A_ReceptionVoucher_saveDetailRoomMnt'),
('MAA_A_ReformVoucher_saveDetailRoomMnt', 40, 0, 1, 2, 'MAC_saveDetailRoomMnt', 'MUM_A_ReformVoucher', 'MUI_A_ReformVoucher_saveDetailRoomMnt'),
('MAA_A_RepairVoucher_saveDetailRoomMnt', 40, 0, 1, 2, 'MAC_saveDetailRoomMnt', 'MUM_A_RepairVoucher', 'MUI_A_RepairVoucher_saveDetailRoomMnt'),
('MAA_ClientComplaintDispose_emptyDepartmentAndPrincipalInfo', 30, 0, 1, 2, 'MAC_emptyDepartmentAndPrincipalInfo', 'MUM_ClientComplaintDispose', 'MUI_ClientComplaintDispose_emptyDepartmentAndPrincipalInfo'),
('MAA_ClientComplaintDispose_emptyPrincipalInfo', 31, 0, 1, 2, 'MAC_emptyPrincipalInfo', 'MUM_ClientComplaintDispose', NULL),
('MAA_HouseInitialize_getRoomList', 30, 0, 1, 1, 'MAC_getRoomList', 'MUM_HouseInitialize', NULL),
('MAA_MaintainDispatch_refresh', 30, 0, 1, 2, 'MAC_refresh', 'MUM_MaintainDispatch', NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_HouseDeblocking_events', 'A_HouseDeblocking_events', 'A_HouseDeblocking 字段事件', 1, 0, NULL, 'MUM_A_HouseDeblocking'),
('MUI_A_HouseInitialize_events', 'A_HouseInitialize_events', 'A_HouseInitialize 字段事件', 1, 0, NULL, 'MUM_A_HouseInitialize'),
('MUI_A_LandInitialize_events', 'A_LandInitialize_events', 'A_LandInitialize 字段事件', 1, 0, NULL, 'MUM_A_LandInitialize'),
('MUI_ClientComplaintDispose_events', 'ClientComplaintDispose_events', 'ClientComplaintDispose 字段事件', 1, 0, NULL, 'MUM_ClientComplaintDispose'),
('MUI_ClientQuestionFollow_events', 'ClientQuestionFollow_events', 'ClientQuestionFollow 字段事件', 1, 0, NULL, 'MUM_ClientQuestionFollow'),
('MUI_ClientQuestionVisit_events', 'ClientQuestionVisit_events', 'ClientQuestionVisit 字段事件', 1, 0, NULL, 'MUM_ClientQuestionVisit'),
('MUI_ClientQuestionRegister_events', 'ClientQuestionRegister_events', 'ClientQuestionRegister 字段事件', 1, 0, NULL, 'MUM_ClientQuestionRegister'),
('MUI_HouseMortgageLoan_events', 'HouseMortgageLoan_events', 'HouseMortgageLoan 字段事件', 1, 0, NULL, 'MUM_HouseMortgageLoan'),
('MUI_HousePapersLoan_events', 'HousePapersLoan_events', 'HousePapersLoan 字段事件', 1, 0, NULL, 'MUM_HousePapersLoan'),
('MUI_MaintainDispatch_events', 'MaintainDispatch_events', 'MaintainDispatch 字段事件', 1, 0, NULL, 'MUM_MaintainDispatch'),
('MUI_MeasureHouseArea_events', 'MeasureHouseArea_events', 'MeasureHouseArea 字段事件', 1, 0, NULL, 'MUM_MeasureHouseArea'),
('MUI_OccupancyManagement_events', 'OccupancyManagement_events', 'OccupancyManagement 字段事件', 1, 0, NULL, 'MUM_OccupancyManagement'),
('MUI_RoomjoinNotice_events', 'RoomjoinNotice_events', 'RoomjoinNotice 字段事件', 1, 0, NULL, 'MUM_RoomjoinNotice');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_HouseDeblocking_whetherDelbocking', 'whetherDelbocking', 1, '是否解押', 'oprValueObject.whetherDelbocking', 'MPR_HouseDeblocking_whetherDelbocking', 7, 0, 0, 'MUI_A_HouseDeblocking_events'),
('MUII_A_HouseInitialize_whetherRegister', 'whetherRegister', 1, '是否登记', 'oprValueObject.whetherRegister', 'MPR_HouseInitialize_whetherRegister', 7, 0, 0, 'MUI_A_HouseInitialize_events'),
('MUII_A_LandInitialize_whetherRegister', 'whetherRegister', 1, '是否登记', 'oprValueObject.whetherRegister', 'MPR_LandInitialize_whetherRegister', 7, 0, 0, 'MUI_A_LandInitialize_events'),
('MUII_ClientComplaintDispose_questionCode', 'questionCode', 1, '疑问点', 'oprValueObject.questionCode', 'MPR_ClientComplaintDispose_questionCode', 7, 0, 0, 'MUI_ClientComplaintDispose_events'),
('MUII_ClientComplaintDispose_consultSolve', 'consultSolve', 1, '咨询解决', 'oprValueObject.consultSolve', 'MPR_ClientComplaintDispose_consultSolve', 7, 0, 0, 'MUI_ClientComplaintDispose_events'),
('MUII_ClientComplaintDispose_maintain', 'houseMaintain', 1, '房屋维修', 'oprValueObject.houseMaintain', 'MPR_ClientComplaintDispose_houseMaintain', 7, 0, 0, 'MUI_ClientComplaintDispose_events'),
('MUII_ClientComplaintDispose_compensate', 'compensateLoss', 1, '赔偿损失', 'oprValueObject.compensateLoss', 'MPR_ClientComplaintDispose_compensateLoss', 7, 0, 0, 'MUI_ClientComplaintDispose_events'),
('MUII_ClientComplaintDispose_reduceFee', 'reduceFee', 1, '减免费用', 'oprValueObject.reduceFee', 'MPR_ClientComplaintDispose_reduceFee', 7, 0, 0, 'MUI_ClientComplaintDispose_events'),
('MUII_ClientQuestionFollow_clientName', 'clientName', 1, '客户', 'oprValueObject.clientName', 'MPR_ClientQuestionRegister_clientName', 7, 0, 0, 'MUI_ClientQuestionFollow_events'),
('MUII_ClientQuestionFollow_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_ClientQuestionRegister_project', 7, 0, 0, 'MUI_ClientQuestionFollow_events'),
('MUII_ClientQuestionVisit_clientName', 'clientName', 1, '客户', 'oprValueObject.clientName', 'MPR_ClientQuestionRegister_clientName', 7, 0, 0, 'MUI_ClientQuestionVisit_events'),
('MUII_ClientQuestionVisit_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_ClientQuestionRegister_project', 7, 0, 0, 'MUI_ClientQuestionVisit_events'),
('MUII_ClientQuestionRegister_clientName', 'clientName', 1, '客户', 'oprValueObject.clientName', 'MPR_ClientQuestionRegister_clientName', 7, 0, 0, 'MUI_ClientQuestionRegister_events'),
('MUII_ClientQuestionRegister_hearpeople', 'hearpeople', 1, '受理人', 'oprValueObject.hearpeople', 'MPR_ClientQuestionRegister_hearpeople', 7, 0, 0, 'MUI_ClientQuestionRegister_events'),
('MUII_HouseMortgageLoan_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_HouseMortgageLoan_company', 7, 0, 0, 'MUI_HouseMortgageLoan_events'),
('MUII_HouseMortgageLoan_contract', 'contract', 1, '合同', 'oprValueObject.contract', 'MPR_HouseMortgageLoan_contract', 7, 0, 0, 'MUI_HouseMortgageLoan_events'),
('MUII_HousePapersLoan_houseCode', 'houseCode', 1, '房屋', 'oprValueObject.houseCode', 'MPR_HousePapersLoan_houseCode', 7, 0, 0, 'MUI_HousePapersLoan_events'),
('MUII_MaintainDispatch_complaintHanding', 'complaintHanding', 1, '客户投诉处理', 'oprValueObject.complaintHanding', 'MPR_MaintainDispatch_complaintHanding', 7, 0, 0, 'MUI_MaintainDispatch_events'),
('MUII_MaintainDispatch_clientQuestion', 'clientQuestion', 1, '客户问题登记', 'oprValueObject.clientQuestion', 'MPR_MaintainDispatch_clientQuestion', 7, 0, 0, 'MUI_MaintainDispatch_events'),
('MUII_MaintainDispatch_warrantyUnit', 'warrantyUnit', 1, '保修单位', 'oprValueObject.warrantyUnit', 'MPR_MaintainDispatch_warrantyUnit', 7, 0, 0, 'MUI_MaintainDispatch_events'),
('MUII_MeasureHouseArea_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_MeasureHouseArea_company', 7, 0, 0, 'MUI_MeasureHouseArea_events'),
('MUII_MeasureHouseArea_room', 'room', 1, '房屋', 'oprValueObject.room', 'MPR_MeasureHouseArea_room', 7, 0, 0, 'MUI_MeasureHouseArea_events'),
('MUII_OccupancyManagement_roomjoinNotice', 'roomjoinNotice', 1, '入伙通知', 'oprValueObject.roomjoinNotice', 'MPR_OccupancyManagement_roomjoinNotice', 7, 0, 0, 'MUI_OccupancyManagement_events'),
('MUII_OccupancyManagement_salecontract', 'salecontract', 1, '销售合同', 'oprValueObject.salecontract', 'MPR_OccupancyManagement_salecontract', 7, 0, 0, 'MUI_OccupancyManagement_events'),
('MUII_RoomjoinNotice_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_RoomjoinNotice_company', 7, 0, 0, 'MUI_RoomjoinNotice_events'),
('MUII_RoomjoinNotice_salecontract', 'salecontract', 1, '销售合同', 'oprValueObject.salecontract', 'MPR_RoomjoinNotice_salecontract', 7, 0, 0, 'MUI_RoomjoinNotice_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_A_HouseDeblocking_whetherDelbocking', 'iswhetherRegister_value', 'iswhetherRegister_value', 1),
('MUE_A_HouseInitialize_whetherRegister', 'iswhetherRegister_value', 'iswhetherRegister_value', 1),
('MUE_A_LandInitialize_whetherRegister', 'iswhetherRegister_value', 'iswhetherRegister_value', 1),
('MUE_ClientComplaintDispose_questionCode', 'changeQuestionCode', 'changeQuestionCode', 1),
('MUE_ClientComplaintDispose_consultSolve', 'whetherCheckProperty', 'whetherCheckProperty', 1),
('MUE_ClientComplaintDispose_maintain', 'whetherCheckProperty', 'whetherCheckProperty', 1),
('MUE_ClientComplaintDispose_compensate', 'whetherCheckProperty', 'whetherCheckProperty', 1),
('MUE_ClientComplaintDispose_reduceFee', 'whetherCheckProperty', 'whetherCheckProperty', 1),
('MUE_ClientQuestionFollow_clientName', 'changeClientName', 'changeClientName', 1),
('MUE_ClientQuestionFollow_changeProject', 'changeProject', 'changeProject', 1),
('MUE_ClientQuestionVisit_changeClientName', 'changeClientName', 'changeClientName', 1),
('MUE_ClientQuestionVisit_changeProject', 'changeProject', 'changeProject', 1),
('MUE_ClientQuestionRegister_clientName', 'changeClientName', 'changeClientName', 1),
('MUE_ClientQuestionRegister_changeProject', 'changeProject', 'changeProject', 1),
('MUE_ClientQuestionRegister_hearpeople', 'changeHearPeople', 'changeHearPeople', 1),
('MUE_HouseMortgageLoan_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_HouseMortgageLoan_changeProject', 'changeProject', 'changeProject', 1),
('MUE_HouseMortgageLoan_getDataByContract', 'getDataByContract', 'getDataByContract', 1),
('MUE_HousePapersLoan_changeHouseCode', 'changeHouseCode', 'changeHouseCode', 1),
('MUE_MaintainDispatch_complaintHanding', 'changeClientComplaint', 'changeClientComplaint', 1),
('MUE_MaintainDispatch_clientQuestion', 'changeClientQuestion', 'changeClientQuestion', 1),
('MUE_MaintainDispatch_changeMaintainUnit', 'changeMaintainUnit', 'changeMaintainUnit', 1),
('MUE_MeasureHouseArea_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_MeasureHouseArea_changeProject', 'changeProject', 'changeProject', 1),
('MUE_MeasureHouseArea_getDataByRoom', 'getDataByRoom', 'getDataByRoom', 1),
('MUE_OccupancyManagement_changeNotice', 'changeNotice', 'changeNotice', 1),
('MUE_OccupancyManagement_salecontract', 'changeSalecontract', 'changeSalecontract', 1),
('MUE_RoomjoinNotice_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_RoomjoinNotice_changeProject', 'changeProject', 'changeProject', 1),
('MUE_RoomjoinNotice_setDataBySaleContract', 'setDataBySaleContract', 'setDataBySaleContract', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_A_HouseDeblocking_iswhetherRegister_value_whetherDelbocking', 'MUII_A_HouseDeblocking_whetherDelbocking', 'MUE_A_HouseDeblocking_whetherDelbocking'),
('MUER_A_HouseInitialize_iswhetherRegister_value_whetherRegister', 'MUII_A_HouseInitialize_whetherRegister', 'MUE_A_HouseInitialize_whetherRegister'),
('MUER_A_LandInitialize_iswhetherRegister_value_whetherRegister', 'MUII_A_LandInitialize_whetherRegister', 'MUE_A_LandInitialize_whetherRegister'),
('MUER_ClientComplaintDispose_changeQuestionCode_questionCode', 'MUII_ClientComplaintDispose_questionCode', 'MUE_ClientComplaintDispose_questionCode'),
('MUER_ClientComplaintDispose_whetherCheckProperty_consultSolve', 'MUII_ClientComplaintDispose_consultSolve', 'MUE_ClientComplaintDispose_consultSolve'),
('MUER_ClientComplaintDispose_whetherCheckProperty_houseMaintain', 'MUII_ClientComplaintDispose_maintain', 'MUE_ClientComplaintDispose_maintain'),
('MUER_ClientComplaintDispose_whetherCheckProperty_compensateLoss', 'MUII_ClientComplaintDispose_compensate', 'MUE_ClientComplaintDispose_compensate'),
('MUER_ClientComplaintDispose_whetherCheckProperty_reduceFee', 'MUII_ClientComplaintDispose_reduceFee', 'MUE_ClientComplaintDispose_reduceFee'),
('MUER_ClientQuestionFollow_changeClientName_clientName', 'MUII_ClientQuestionFollow_clientName', 'MUE_ClientQuestionFollow_clientName'),
('MUER_ClientQuestionFollow_changeProject_project', 'MUII_ClientQuestionFollow_project', 'MUE_ClientQuestionFollow_changeProject'),
('MUER_ClientQuestionVisit_changeClientName_clientName', 'MUII_ClientQuestionVisit_clientName', 'MUE_ClientQuestionVisit_changeClientName'),
('MUER_ClientQuestionVisit_changeProject_project', 'MUII_ClientQuestionVisit_project', 'MUE_ClientQuestionVisit_changeProject'),
('MUER_ClientQuestionRegister_changeClientName_clientName', 'MUII_ClientQuestionRegister_clientName', 'MUE_ClientQuestionRegister_clientName'),
('MUER_ClientQuestionRegister_changeProject_project', 'MUII_ClientQuestionRegister_project', 'MUE_ClientQuestionRegister_changeProject'),
('MUER_ClientQuestionRegister_changeHearPeople_hearpeople', 'MUII_ClientQuestionRegister_hearpeople', 'MUE_ClientQuestionRegister_hearpeople'),
('MUER_HouseMortgageLoan_changeCompany_company', 'MUII_HouseMortgageLoan_company', 'MUE_HouseMortgageLoan_changeCompany'),
('MUER_HouseMortgageLoan_changeProject_project', 'MUII_HouseMortgageLoan_project', 'MUE_HouseMortgageLoan_changeProject'),
('MUER_HouseMortgageLoan_getDataByContract_contract', 'MUII_HouseMortgageLoan_contract', 'MUE_HouseMortgageLoan_getDataByContract'),
('MUER_HousePapersLoan_changeHouseCode_houseCode', 'MUII_HousePapersLoan_houseCode', 'MUE_HousePapersLoan_changeHouseCode'),
('MUER_MaintainDispatch_changeClientComplaint_complaintHanding', 'MUII_MaintainDispatch_complaintHanding', 'MUE_MaintainDispatch_complaintHanding'),
('MUER_MaintainDispatch_changeClientQuestion_clientQuestion', 'MUII_MaintainDispatch_clientQuestion', 'MUE_MaintainDispatch_clientQuestion'),
('MUER_MaintainDispatch_changeMaintainUnit_warrantyUnit', 'MUII_MaintainDispatch_warrantyUnit', 'MUE_MaintainDispatch_changeMaintainUnit'),
('MUER_MeasureHouseArea_changeCompany_company', 'MUII_MeasureHouseArea_company', 'MUE_MeasureHouseArea_changeCompany'),
('MUER_MeasureHouseArea_changeProject_project', 'MUII_MeasureHouseArea_project', 'MUE_MeasureHouseArea_changeProject'),
('MUER_MeasureHouseArea_getDataByRoom_room', 'MUII_MeasureHouseArea_room', 'MUE_MeasureHouseArea_getDataByRoom'),
('MUER_OccupancyManagement_changeNotice_roomjoinNotice', 'MUII_OccupancyManagement_roomjoinNotice', 'MUE_OccupancyManagement_changeNotice'),
('MUER_OccupancyManagement_changeSalecontract_salecontract', 'MUII_OccupancyManagement_salecontract', 'MUE_OccupancyManagement_salecontract'),
('MUER_RoomjoinNotice_changeCompany_company', 'MUII_RoomjoinNotice_company', 'MUE_RoomjoinNotice_changeCompany'),
('MUER_RoomjoinNotice_changeProject_project', 'MUII_RoomjoinNotice_project', 'MUE_RoomjoinNotice_changeProject'),
('MUER_RoomjoinNotice_setDataBySaleContract_salecontract', 'MUII_RoomjoinNotice_salecontract', 'MUE_RoomjoinNotice_setDataBySaleContract');

-- the service vouchers' saveDetailRoomMnt takes a customer's and a room's oid (findByPrimaryKey of CustomerVO and
-- RoomVO, one room line per pair): the generic picker of each class beside its input
UPDATE TMUIITEM SET FLABLE = '客户', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Customer' WHERE FOID IN ('MUII_A_ComplainVoucher_saveDetailRoomMnt_customerOidParam',
'MUII_A_ReceptionVoucher_saveDetailRoomMnt_customerOidParam', 'MUII_A_ReformVoucher_saveDetailRoomMnt_customerOidParam', 'MUII_A_RepairVoucher_saveDetailRoomMnt_customerOidParam');
UPDATE TMUIITEM SET FLABLE = '房间', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Room' WHERE FOID IN ('MUII_A_ComplainVoucher_saveDetailRoomMnt_roomOidParam',
'MUII_A_ReceptionVoucher_saveDetailRoomMnt_roomOidParam', 'MUII_A_ReformVoucher_saveDetailRoomMnt_roomOidParam', 'MUII_A_RepairVoucher_saveDetailRoomMnt_roomOidParam');
