-- 26: the voucher templates' own operations: validate (close) and unValidate (unClose) through the
-- class's domain (VoucherMain takes the action's business service), tempSave through the class's domain
-- (each template domain has its own), copy (a new voucher from the selected one, no service); on the
-- template screens of 008 and 002.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION) VALUES ('MSE_close', 'close', '关闭', 1, 'close');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_close', 'close', '关闭', 1, 'MAT_UPDATE', 'MSE_close');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION) VALUES ('MSE_unClose', 'unClose', '反关闭', 1, 'unClose');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_unClose', 'unClose', '反关闭', 1, 'MAT_UPDATE', 'MSE_unClose');
UPDATE TMSERVICEENTRY SET FMENTRYTYPECON = 1, FGENERALOPERATION = 'tempSave', FCLASSNAME = NULL, FMETHODNAME = NULL WHERE FOID = 'MSE_tempSave';
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_validate', 'validate', '生效', 'Validate', 0, 0, 'MBS_close');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_unValidate', 'unValidate', '取消生效', 'Unvalidate', 0, 0, 'MBS_unClose');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_tempSave', 'tempSave', '暂存', 'Save as draft', 0, 0, 'MBS_tempSave');
INSERT INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) VALUES ('MAC_copy', 'copy', '复制', 'Copy', 0, 0, NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Voucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_Voucher'),
('MAA_Voucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_Voucher'),
('MAA_Voucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_Voucher'),
('MAA_Voucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_Voucher'),
('MAA_GeneralVoucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_GeneralVoucher'),
('MAA_GeneralVoucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_GeneralVoucher'),
('MAA_HdVoucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_HdVoucher'),
('MAA_HdVoucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_HdVoucher'),
('MAA_HdVoucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_HdVoucher'),
('MAA_HdVoucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_HdVoucher'),
('MAA_HdVoucherEdit_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherEdit_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_HdVoucherEdit'),
('MAA_HdVoucherWithAttachEdit_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_HdVoucherWithAttachEdit'),
('MAA_HdVoucherWithAttachEdit_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_HdVoucherWithAttachEdit'),
('MAA_VoucherWithAttachment_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_VoucherWithAttachment'),
('MAA_VoucherWithAttachment_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_VoucherWithAttachment'),
('MAA_PGeneralVoucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PGeneralVoucher'),
('MAA_PGeneralVoucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PGeneralVoucher'),
('MAA_PHdVoucher_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PHdVoucher'),
('MAA_PHdVoucher_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PHdVoucher'),
('MAA_PHdVoucherEdit_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PHdVoucherEdit'),
('MAA_PHdVoucherEdit_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PHdVoucherEdit'),
('MAA_PVoucherWithAttachment_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachment_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PVoucherWithAttachment'),
('MAA_PVoucherWithAttachmentEdit_validate', 20, 0, 1, 1, 'MAC_validate', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_unValidate', 21, 0, 1, 1, 'MAC_unValidate', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_tempSave', 22, 0, 1, 2, 'MAC_tempSave', 'MUM_PVoucherWithAttachmentEdit'),
('MAA_PVoucherWithAttachmentEdit_copy', 23, 0, 1, 1, 'MAC_copy', 'MUM_PVoucherWithAttachmentEdit');
