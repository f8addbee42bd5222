-- Screens of 019_financemanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- AutoReportVoucher (org.evlaren.financemanagement.ag_financemanagement.main.AutoReportVoucherMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AutoReportVoucher', 'AutoReportVoucher', 'AutoReportVoucher', 0);

-- BankBalanceInit (org.evlaren.financemanagement.ag_financemanagement.main.BankBalanceInitMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BankBalanceInit', 'BankBalanceInit', 'BankBalanceInit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BankBalanceInit', 'BankBalanceInit_default', 'BankBalanceInit默认方案', 1, 1, 1, 'MC_BankBalanceInit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BankBalanceInit_voucherID', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BankBalanceInit_voucherDate', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BankBalanceInit_handler', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_handler', 'handler', 'handler', 1, 120, 3),
('MQR_BankBalanceInit_initBalance', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_initBalance', 'initBalance', 'initBalance', 1, 120, 4),
('MQR_BankBalanceInit_month', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_month', 'month', 'month', 1, 120, 5),
('MQR_BankBalanceInit_remark', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_remark', 'remark', 'remark', 1, 120, 6),
('MQR_BankBalanceInit_srcMActivityOid', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_BankBalanceInit_srcMClassOid', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_BankBalanceInit_srcVoucherID', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_BankBalanceInit_srcVoucherOid', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_BankBalanceInit_vocherSource', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_BankBalanceInit_year', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_year', 'year', 'year', 1, 120, 12),
('MQR_BankBalanceInit_bank', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_bank', 'bank', 'bank', 1, 120, 13),
('MQR_BankBalanceInit_bankAccount', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 14),
('MQR_BankBalanceInit_gestor', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_BankBalanceInit_creator', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_creator', 'creator', 'creator', 1, 120, 16),
('MQR_BankBalanceInit_company', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_company', 'company', 'company', 1, 120, 17),
('MQR_BankBalanceInit_status', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BankBalanceInit_voucherID', 'MQS_BankBalanceInit', 'MPR_BankBalanceInit_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BankBalanceInit', 'BankBalanceInit', 'BankBalanceInit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_BankBalanceInit', 'MUM_BankBalanceInit', 'MQS_BankBalanceInit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BankBalanceInit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BankBalanceInit'),
('MAA_BankBalanceInit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BankBalanceInit'),
('MAA_BankBalanceInit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BankBalanceInit'),
('MAA_BankBalanceInit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BankBalanceInit'),
('MAA_BankBalanceInit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BankBalanceInit'),
('MAA_BankBalanceInit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BankBalanceInit'),
('MAA_BankBalanceInit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BankBalanceInit');

-- BankCurrAcctBookLine (org.evlaren.financemanagement.ag_financemanagement.main.BankCurrAcctBookLineMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BankCurrAcctBookLine', 'BankCurrAcctBookLine', 'BankCurrAcctBookLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BankCurrAcctBookLine', 'BankCurrAcctBookLine_default', 'BankCurrAcctBookLine默认方案', 1, 1, 1, 'MC_BankCurrAcctBookLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BankCurrAcctBookLine_voucherID', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BankCurrAcctBookLine_voucherDate', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BankCurrAcctBookLine_acctCode', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_acctCode', 'acctCode', 'acctCode', 1, 120, 3),
('MQR_BankCurrAcctBookLine_acctName', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_acctName', 'acctName', 'acctName', 1, 120, 4),
('MQR_BankCurrAcctBookLine_cashier', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_cashier', 'cashier', 'cashier', 1, 120, 5),
('MQR_BankCurrAcctBookLine_collectTotal', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_collectTotal', 'collectTotal', 'collectTotal', 1, 120, 6),
('MQR_BankCurrAcctBookLine_currentAccountName', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_currentAccountName', 'currentAccountName', 'currentAccountName', 1, 120, 7),
('MQR_BankCurrAcctBookLine_currentAccountType', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 120, 8),
('MQR_BankCurrAcctBookLine_endBalance', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_endBalance', 'endBalance', 'endBalance', 1, 120, 9),
('MQR_BankCurrAcctBookLine_handler', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_handler', 'handler', 'handler', 1, 120, 10),
('MQR_BankCurrAcctBookLine_headAudit', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_headAudit', 'headAudit', 'headAudit', 1, 120, 11),
('MQR_BankCurrAcctBookLine_isPay', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_isPay', 'isPay', 'isPay', 1, 120, 12),
('MQR_BankCurrAcctBookLine_modeNum', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_modeNum', 'modeNum', 'modeNum', 1, 120, 13),
('MQR_BankCurrAcctBookLine_parentOid', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_parentOid', 'parentOid', 'parentOid', 1, 120, 14),
('MQR_BankCurrAcctBookLine_payTotal', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_payTotal', 'payTotal', 'payTotal', 1, 120, 15),
('MQR_BankCurrAcctBookLine_remark', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_remark', 'remark', 'remark', 1, 120, 16),
('MQR_BankCurrAcctBookLine_balanceMode', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_balanceMode', 'balanceMode', 'balanceMode', 1, 120, 17),
('MQR_BankCurrAcctBookLine_bank', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_bank', 'bank', 'bank', 1, 120, 18),
('MQR_BankCurrAcctBookLine_bankAccount', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 19),
('MQR_BankCurrAcctBookLine_project', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_project', 'project', 'project', 1, 120, 20),
('MQR_BankCurrAcctBookLine_status', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BankCurrAcctBookLine_voucherID', 'MQS_BankCurrAcctBookLine', 'MPR_BankCurrAcctBookLine_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BankCurrAcctBookLine', 'BankCurrAcctBookLine', 'BankCurrAcctBookLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_BankCurrAcctBookLine', 'MUM_BankCurrAcctBookLine', 'MQS_BankCurrAcctBookLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BankCurrAcctBookLine_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BankCurrAcctBookLine'),
('MAA_BankCurrAcctBookLine_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BankCurrAcctBookLine'),
('MAA_BankCurrAcctBookLine_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BankCurrAcctBookLine'),
('MAA_BankCurrAcctBookLine_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BankCurrAcctBookLine'),
('MAA_BankCurrAcctBookLine_save', 5, 0, 1, 2, 'MAC_save', 'MUM_BankCurrAcctBookLine');

-- BankCurrAcctBook (org.evlaren.financemanagement.ag_financemanagement.main.BankCurrAcctBookMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BankCurrAcctBook', 'BankCurrAcctBook', 'BankCurrAcctBook', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BankCurrAcctBook', 'BankCurrAcctBook_default', 'BankCurrAcctBook默认方案', 1, 1, 1, 'MC_BankCurrAcctBook');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BankCurrAcctBook_collectTotal', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_collectTotal', 'collectTotal', 'collectTotal', 1, 120, 1),
('MQR_BankCurrAcctBook_currentAccountName', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_currentAccountName', 'currentAccountName', 'currentAccountName', 1, 120, 2),
('MQR_BankCurrAcctBook_currentAccountType', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 120, 3),
('MQR_BankCurrAcctBook_endBalance', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_endBalance', 'endBalance', 'endBalance', 1, 120, 4),
('MQR_BankCurrAcctBook_happenDate', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_happenDate', 'happenDate', 'happenDate', 1, 120, 5),
('MQR_BankCurrAcctBook_initBalance', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_initBalance', 'initBalance', 'initBalance', 1, 120, 6),
('MQR_BankCurrAcctBook_month', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_month', 'month', 'month', 1, 120, 7),
('MQR_BankCurrAcctBook_payTotal', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_payTotal', 'payTotal', 'payTotal', 1, 120, 8),
('MQR_BankCurrAcctBook_remark', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_remark', 'remark', 'remark', 1, 120, 9),
('MQR_BankCurrAcctBook_year', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_year', 'year', 'year', 1, 120, 10),
('MQR_BankCurrAcctBook_yearAndMonth', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_yearAndMonth', 'yearAndMonth', 'yearAndMonth', 1, 120, 11),
('MQR_BankCurrAcctBook_bank', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_bank', 'bank', 'bank', 1, 120, 12),
('MQR_BankCurrAcctBook_bankAccount', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 13),
('MQR_BankCurrAcctBook_creator', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_creator', 'creator', 'creator', 1, 120, 14),
('MQR_BankCurrAcctBook_company', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_company', 'company', 'company', 1, 120, 15),
('MQR_BankCurrAcctBook_status', 'MQS_BankCurrAcctBook', 'MPR_BankCurrAcctBook_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BankCurrAcctBook', 'BankCurrAcctBook', 'BankCurrAcctBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_BankCurrAcctBook', 'MUM_BankCurrAcctBook', 'MQS_BankCurrAcctBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BankCurrAcctBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BankCurrAcctBook'),
('MAA_BankCurrAcctBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BankCurrAcctBook'),
('MAA_BankCurrAcctBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BankCurrAcctBook'),
('MAA_BankCurrAcctBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BankCurrAcctBook'),
('MAA_BankCurrAcctBook_save', 5, 0, 1, 2, 'MAC_save', 'MUM_BankCurrAcctBook');

-- BillVerificate (org.evlaren.financemanagement.ag_financemanagement.main.BillVerificateMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BillVerificate', 'BillVerificate', 'StaffApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StaffApply', 'StaffApply_default', 'StaffApply默认方案', 1, 1, 1, 'MC_StaffApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StaffApply_voucherID', 'MQS_StaffApply', 'MPR_StaffApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StaffApply_voucherDate', 'MQS_StaffApply', 'MPR_StaffApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StaffApply_purchaseAsk', 'MQS_StaffApply', 'MPR_StaffApply_purchaseAsk', 'purchaseAsk', 'purchaseAsk', 1, 120, 3),
('MQR_StaffApply_taxs.incomeRates', 'MQS_StaffApply', 'MPR_Taxs_incomeRates', 'taxs.incomeRates', 'taxs.incomeRates', 1, 120, 4),
('MQR_StaffApply_inputTax', 'MQS_StaffApply', 'MPR_StaffApply_inputTax', 'inputTax', 'inputTax', 1, 120, 5),
('MQR_StaffApply_noTaxAmount', 'MQS_StaffApply', 'MPR_StaffApply_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 6),
('MQR_StaffApply_applySumAmount', 'MQS_StaffApply', 'MPR_StaffApply_applySumAmount', 'applySumAmount', 'applySumAmount', 1, 120, 7),
('MQR_StaffApply_taxs', 'MQS_StaffApply', 'MPR_StaffApply_taxs', 'taxs', 'taxs', 1, 120, 8),
('MQR_StaffApply_actualVerificateDate', 'MQS_StaffApply', 'MPR_StaffApply_actualVerificateDate', 'actualVerificateDate', 'actualVerificateDate', 1, 120, 9),
('MQR_StaffApply_allApplyAmount', 'MQS_StaffApply', 'MPR_StaffApply_allApplyAmount', 'allApplyAmount', 'allApplyAmount', 1, 120, 10),
('MQR_StaffApply_alreadyUnAmount', 'MQS_StaffApply', 'MPR_StaffApply_alreadyUnAmount', 'alreadyUnAmount', 'alreadyUnAmount', 1, 120, 11),
('MQR_StaffApply_applyDate', 'MQS_StaffApply', 'MPR_StaffApply_applyDate', 'applyDate', 'applyDate', 1, 120, 12),
('MQR_StaffApply_applyMoney', 'MQS_StaffApply', 'MPR_StaffApply_applyMoney', 'applyMoney', 'applyMoney', 1, 120, 13),
('MQR_StaffApply_assignMoney', 'MQS_StaffApply', 'MPR_StaffApply_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 14),
('MQR_StaffApply_atAdvance', 'MQS_StaffApply', 'MPR_StaffApply_atAdvance', 'atAdvance', 'atAdvance', 1, 120, 15),
('MQR_StaffApply_bankAccount', 'MQS_StaffApply', 'MPR_StaffApply_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 16),
('MQR_StaffApply_bankName', 'MQS_StaffApply', 'MPR_StaffApply_bankName', 'bankName', 'bankName', 1, 120, 17),
('MQR_StaffApply_budgetRegister', 'MQS_StaffApply', 'MPR_StaffApply_budgetRegister', 'budgetRegister', 'budgetRegister', 1, 120, 18),
('MQR_StaffApply_carryOut', 'MQS_StaffApply', 'MPR_StaffApply_carryOut', 'carryOut', 'carryOut', 1, 120, 19),
('MQR_StaffApply_chae', 'MQS_StaffApply', 'MPR_StaffApply_chae', 'chae', 'chae', 1, 120, 20),
('MQR_StaffApply_status', 'MQS_StaffApply', 'MPR_StaffApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StaffApply_voucherID', 'MQS_StaffApply', 'MPR_StaffApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BillVerificate', 'BillVerificate', 'StaffApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_StaffApply', 'MUM_BillVerificate', 'MQS_StaffApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BillVerificate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BillVerificate'),
('MAA_BillVerificate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BillVerificate'),
('MAA_BillVerificate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BillVerificate'),
('MAA_BillVerificate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BillVerificate'),
('MAA_BillVerificate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BillVerificate'),
('MAA_BillVerificate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BillVerificate'),
('MAA_BillVerificate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BillVerificate'),
('MAA_BillVerificate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BillVerificate'),
('MAA_BillVerificate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BillVerificate'),
('MAA_BillVerificate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BillVerificate'),
('MAA_BillVerificate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BillVerificate');

-- FinanceCollectMake (org.evlaren.financemanagement.ag_financemanagement.main.FinanceCollectMakeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceCollectMake', 'FinanceCollectMake', 'FinanceCollectMake', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinanceCollectMake', 'FinanceCollectMake_default', 'FinanceCollectMake默认方案', 1, 1, 1, 'MC_FinanceCollectMake');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinanceCollectMake_voucherID', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinanceCollectMake_voucherDate', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinanceCollectMake_billType', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_billType', 'billType', 'billType', 1, 120, 3),
('MQR_FinanceCollectMake_billingDate', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_billingDate', 'billingDate', 'billingDate', 1, 120, 4),
('MQR_FinanceCollectMake_clerk', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_clerk', 'clerk', 'clerk', 1, 120, 5),
('MQR_FinanceCollectMake_collectingBank', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_collectingBank', 'collectingBank', 'collectingBank', 1, 120, 6),
('MQR_FinanceCollectMake_costCode', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_costCode', 'costCode', 'costCode', 1, 120, 7),
('MQR_FinanceCollectMake_counterFee', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_counterFee', 'counterFee', 'counterFee', 1, 120, 8),
('MQR_FinanceCollectMake_credentials', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_credentials', 'credentials', 'credentials', 1, 120, 9),
('MQR_FinanceCollectMake_credentialsCode', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 120, 10),
('MQR_FinanceCollectMake_currentAccountName', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_currentAccountName', 'currentAccountName', 'currentAccountName', 1, 120, 11),
('MQR_FinanceCollectMake_currentAccountType', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 120, 12),
('MQR_FinanceCollectMake_entityMetaValue', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 13),
('MQR_FinanceCollectMake_entityOId', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_entityOId', 'entityOId', 'entityOId', 1, 120, 14),
('MQR_FinanceCollectMake_handleDate', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_handleDate', 'handleDate', 'handleDate', 1, 120, 15),
('MQR_FinanceCollectMake_handler', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_handler', 'handler', 'handler', 1, 120, 16),
('MQR_FinanceCollectMake_inExpenseType', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_inExpenseType', 'inExpenseType', 'inExpenseType', 1, 120, 17),
('MQR_FinanceCollectMake_invented', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_invented', 'invented', 'invented', 1, 120, 18),
('MQR_FinanceCollectMake_modeNum', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_modeNum', 'modeNum', 'modeNum', 1, 120, 19),
('MQR_FinanceCollectMake_modified', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_modified', 'modified', 'modified', 1, 120, 20),
('MQR_FinanceCollectMake_status', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinanceCollectMake_voucherID', 'MQS_FinanceCollectMake', 'MPR_FinanceCollectMake_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceCollectMake', 'FinanceCollectMake', 'FinanceCollectMake', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_FinanceCollectMake', 'MUM_FinanceCollectMake', 'MQS_FinanceCollectMake');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceCollectMake_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FinanceCollectMake'),
('MAA_FinanceCollectMake_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FinanceCollectMake');

-- FinancePayMake (org.evlaren.financemanagement.ag_financemanagement.main.FinancePayMakeMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinancePayMake', 'FinancePayMake', 'FinancePayMake', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinancePayMake', 'FinancePayMake_default', 'FinancePayMake默认方案', 1, 1, 1, 'MC_FinancePayMake');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinancePayMake_voucherID', 'MQS_FinancePayMake', 'MPR_FinancePayMake_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinancePayMake_voucherDate', 'MQS_FinancePayMake', 'MPR_FinancePayMake_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinancePayMake_assignMoney', 'MQS_FinancePayMake', 'MPR_FinancePayMake_assignMoney', 'assignMoney', 'assignMoney', 1, 120, 3),
('MQR_FinancePayMake_certificateVoucher', 'MQS_FinancePayMake', 'MPR_FinancePayMake_certificateVoucher', 'certificateVoucher', 'certificateVoucher', 1, 120, 4),
('MQR_FinancePayMake_credentials', 'MQS_FinancePayMake', 'MPR_FinancePayMake_credentials', 'credentials', 'credentials', 1, 120, 5),
('MQR_FinancePayMake_credentialsCode', 'MQS_FinancePayMake', 'MPR_FinancePayMake_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 120, 6),
('MQR_FinancePayMake_currentAccountName', 'MQS_FinancePayMake', 'MPR_FinancePayMake_currentAccountName', 'currentAccountName', 'currentAccountName', 1, 120, 7),
('MQR_FinancePayMake_currentAccountType', 'MQS_FinancePayMake', 'MPR_FinancePayMake_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 120, 8),
('MQR_FinancePayMake_entityMetaValue', 'MQS_FinancePayMake', 'MPR_FinancePayMake_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 9),
('MQR_FinancePayMake_entityOId', 'MQS_FinancePayMake', 'MPR_FinancePayMake_entityOId', 'entityOId', 'entityOId', 1, 120, 10),
('MQR_FinancePayMake_generateCode', 'MQS_FinancePayMake', 'MPR_FinancePayMake_generateCode', 'generateCode', 'generateCode', 1, 120, 11),
('MQR_FinancePayMake_handleDate', 'MQS_FinancePayMake', 'MPR_FinancePayMake_handleDate', 'handleDate', 'handleDate', 1, 120, 12),
('MQR_FinancePayMake_handler', 'MQS_FinancePayMake', 'MPR_FinancePayMake_handler', 'handler', 'handler', 1, 120, 13),
('MQR_FinancePayMake_inExpenseTyep', 'MQS_FinancePayMake', 'MPR_FinancePayMake_inExpenseTyep', 'inExpenseTyep', 'inExpenseTyep', 1, 120, 14),
('MQR_FinancePayMake_inputTax', 'MQS_FinancePayMake', 'MPR_FinancePayMake_inputTax', 'inputTax', 'inputTax', 1, 120, 15),
('MQR_FinancePayMake_invented', 'MQS_FinancePayMake', 'MPR_FinancePayMake_invented', 'invented', 'invented', 1, 120, 16),
('MQR_FinancePayMake_mactivityOid', 'MQS_FinancePayMake', 'MPR_FinancePayMake_mactivityOid', 'mactivityOid', 'mactivityOid', 1, 120, 17),
('MQR_FinancePayMake_mclassNameOid', 'MQS_FinancePayMake', 'MPR_FinancePayMake_mclassNameOid', 'mclassNameOid', 'mclassNameOid', 1, 120, 18),
('MQR_FinancePayMake_modeNum', 'MQS_FinancePayMake', 'MPR_FinancePayMake_modeNum', 'modeNum', 'modeNum', 1, 120, 19),
('MQR_FinancePayMake_modified', 'MQS_FinancePayMake', 'MPR_FinancePayMake_modified', 'modified', 'modified', 1, 120, 20),
('MQR_FinancePayMake_status', 'MQS_FinancePayMake', 'MPR_FinancePayMake_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinancePayMake_voucherID', 'MQS_FinancePayMake', 'MPR_FinancePayMake_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinancePayMake', 'FinancePayMake', 'FinancePayMake', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_FinancePayMake', 'MUM_FinancePayMake', 'MQS_FinancePayMake');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinancePayMake_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FinancePayMake'),
('MAA_FinancePayMake_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FinancePayMake');

-- FundDispatch (org.evlaren.financemanagement.ag_financemanagement.main.FundDispatchMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FundDispatch', 'FundDispatch', 'FundDispatch', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FundDispatch', 'FundDispatch_default', 'FundDispatch默认方案', 1, 1, 1, 'MC_FundDispatch');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FundDispatch_voucherID', 'MQS_FundDispatch', 'MPR_FundDispatch_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FundDispatch_voucherDate', 'MQS_FundDispatch', 'MPR_FundDispatch_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FundDispatch_dispatchAmount', 'MQS_FundDispatch', 'MPR_FundDispatch_dispatchAmount', 'dispatchAmount', 'dispatchAmount', 1, 120, 3),
('MQR_FundDispatch_handleDate', 'MQS_FundDispatch', 'MPR_FundDispatch_handleDate', 'handleDate', 'handleDate', 1, 120, 4),
('MQR_FundDispatch_handler', 'MQS_FundDispatch', 'MPR_FundDispatch_handler', 'handler', 'handler', 1, 120, 5),
('MQR_FundDispatch_inAmount', 'MQS_FundDispatch', 'MPR_FundDispatch_inAmount', 'inAmount', 'inAmount', 1, 120, 6),
('MQR_FundDispatch_inUnit', 'MQS_FundDispatch', 'MPR_FundDispatch_inUnit', 'inUnit', 'inUnit', 1, 120, 7),
('MQR_FundDispatch_outAmount', 'MQS_FundDispatch', 'MPR_FundDispatch_outAmount', 'outAmount', 'outAmount', 1, 120, 8),
('MQR_FundDispatch_outUnit', 'MQS_FundDispatch', 'MPR_FundDispatch_outUnit', 'outUnit', 'outUnit', 1, 120, 9),
('MQR_FundDispatch_remark', 'MQS_FundDispatch', 'MPR_FundDispatch_remark', 'remark', 'remark', 1, 120, 10),
('MQR_FundDispatch_srcMActivityOid', 'MQS_FundDispatch', 'MPR_FundDispatch_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_FundDispatch_srcMClassOid', 'MQS_FundDispatch', 'MPR_FundDispatch_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_FundDispatch_srcVoucherID', 'MQS_FundDispatch', 'MPR_FundDispatch_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_FundDispatch_srcVoucherOid', 'MQS_FundDispatch', 'MPR_FundDispatch_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_FundDispatch_vocherSource', 'MQS_FundDispatch', 'MPR_FundDispatch_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_FundDispatch_dispatcher', 'MQS_FundDispatch', 'MPR_FundDispatch_dispatcher', 'dispatcher', 'dispatcher', 1, 120, 16),
('MQR_FundDispatch_gestor', 'MQS_FundDispatch', 'MPR_FundDispatch_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_FundDispatch_inAccount', 'MQS_FundDispatch', 'MPR_FundDispatch_inAccount', 'inAccount', 'inAccount', 1, 120, 18),
('MQR_FundDispatch_inCompany', 'MQS_FundDispatch', 'MPR_FundDispatch_inCompany', 'inCompany', 'inCompany', 1, 120, 19),
('MQR_FundDispatch_inSubject', 'MQS_FundDispatch', 'MPR_FundDispatch_inSubject', 'inSubject', 'inSubject', 1, 120, 20),
('MQR_FundDispatch_status', 'MQS_FundDispatch', 'MPR_FundDispatch_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FundDispatch_voucherID', 'MQS_FundDispatch', 'MPR_FundDispatch_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FundDispatch', 'FundDispatch', 'FundDispatch', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_FundDispatch', 'MUM_FundDispatch', 'MQS_FundDispatch');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FundDispatch_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FundDispatch'),
('MAA_FundDispatch_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FundDispatch'),
('MAA_FundDispatch_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FundDispatch'),
('MAA_FundDispatch_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FundDispatch'),
('MAA_FundDispatch_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FundDispatch'),
('MAA_FundDispatch_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FundDispatch'),
('MAA_FundDispatch_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FundDispatch');

-- ServiceComeGoBook (org.evlaren.financemanagement.ag_financemanagement.main.ServiceComeGoBookMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ServiceComeGoBook', 'ServiceComeGoBook', 'ServiceComeGoBook', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ServiceComeGoBook', 'ServiceComeGoBook_default', 'ServiceComeGoBook默认方案', 1, 1, 1, 'MC_ServiceComeGoBook');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ServiceComeGoBook_actualDate', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_actualDate', 'actualDate', 'actualDate', 1, 120, 1),
('MQR_ServiceComeGoBook_balance', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_balance', 'balance', 'balance', 1, 120, 2),
('MQR_ServiceComeGoBook_creditNote', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_creditNote', 'creditNote', 'creditNote', 1, 120, 3),
('MQR_ServiceComeGoBook_currentAccountType', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 120, 4),
('MQR_ServiceComeGoBook_customer', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_customer', 'customer', 'customer', 1, 120, 5),
('MQR_ServiceComeGoBook_entityMetaValue', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 6),
('MQR_ServiceComeGoBook_entityOId', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_entityOId', 'entityOId', 'entityOId', 1, 120, 7),
('MQR_ServiceComeGoBook_financeHandle', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_financeHandle', 'financeHandle', 'financeHandle', 1, 120, 8),
('MQR_ServiceComeGoBook_financeLocking', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_financeLocking', 'financeLocking', 'financeLocking', 1, 120, 9),
('MQR_ServiceComeGoBook_haveMakeSum', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_haveMakeSum', 'haveMakeSum', 'haveMakeSum', 1, 120, 10),
('MQR_ServiceComeGoBook_havePaySum', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_havePaySum', 'havePaySum', 'havePaySum', 1, 120, 11),
('MQR_ServiceComeGoBook_havePayment', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_havePayment', 'havePayment', 'havePayment', 1, 120, 12),
('MQR_ServiceComeGoBook_inExpenseProperty', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_inExpenseProperty', 'inExpenseProperty', 'inExpenseProperty', 1, 120, 13),
('MQR_ServiceComeGoBook_inExpenseTyep', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_inExpenseTyep', 'inExpenseTyep', 'inExpenseTyep', 1, 120, 14),
('MQR_ServiceComeGoBook_inExpenseTypeName', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_inExpenseTypeName', 'inExpenseTypeName', 'inExpenseTypeName', 1, 120, 15),
('MQR_ServiceComeGoBook_mclassLineOid', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_mclassLineOid', 'mclassLineOid', 'mclassLineOid', 1, 120, 16),
('MQR_ServiceComeGoBook_mclassNameOid', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_mclassNameOid', 'mclassNameOid', 'mclassNameOid', 1, 120, 17),
('MQR_ServiceComeGoBook_mclassOid', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_mclassOid', 'mclassOid', 'mclassOid', 1, 120, 18),
('MQR_ServiceComeGoBook_remark', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_remark', 'remark', 'remark', 1, 120, 19),
('MQR_ServiceComeGoBook_shouldMakeSum', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_shouldMakeSum', 'shouldMakeSum', 'shouldMakeSum', 1, 120, 20),
('MQR_ServiceComeGoBook_status', 'MQS_ServiceComeGoBook', 'MPR_ServiceComeGoBook_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ServiceComeGoBook', 'ServiceComeGoBook', 'ServiceComeGoBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_ServiceComeGoBook', 'MUM_ServiceComeGoBook', 'MQS_ServiceComeGoBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ServiceComeGoBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ServiceComeGoBook'),
('MAA_ServiceComeGoBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ServiceComeGoBook'),
('MAA_ServiceComeGoBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ServiceComeGoBook'),
('MAA_ServiceComeGoBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ServiceComeGoBook'),
('MAA_ServiceComeGoBook_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ServiceComeGoBook');

-- StaffApply (org.evlaren.financemanagement.ag_financemanagement.main.StaffApplyMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffApply', 'StaffApply', 'StaffApply', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffApply', 'StaffApply', 'StaffApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_StaffApply', 'MUM_StaffApply', 'MQS_StaffApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffApply'),
('MAA_StaffApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffApply'),
('MAA_StaffApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffApply'),
('MAA_StaffApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffApply'),
('MAA_StaffApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffApply'),
('MAA_StaffApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffApply'),
('MAA_StaffApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffApply'),
('MAA_StaffApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffApply'),
('MAA_StaffApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffApply'),
('MAA_StaffApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffApply'),
('MAA_StaffApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffApply');

-- StaffApplyNoContract (org.evlaren.financemanagement.ag_financemanagement.main.StaffApplyNoContractMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffApplyNoContract', 'StaffApplyNoContract', 'StaffApply', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffApplyNoContract', 'StaffApplyNoContract', 'StaffApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_StaffApply', 'MUM_StaffApplyNoContract', 'MQS_StaffApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffApplyNoContract_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyNoContract_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffApplyNoContract');

-- StaffApplyTravel (org.evlaren.financemanagement.ag_financemanagement.main.StaffApplyTravelMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffApplyTravel', 'StaffApplyTravel', 'StaffApply', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffApplyTravel', 'StaffApplyTravel', 'StaffApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_StaffApply', 'MUM_StaffApplyTravel', 'MQS_StaffApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffApplyTravel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffApplyTravel'),
('MAA_StaffApplyTravel_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffApplyTravel');

-- StaffBorrow (org.evlaren.financemanagement.ag_financemanagement.main.StaffBorrowMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffBorrow', 'StaffBorrow', 'StaffBorrow', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StaffBorrow', 'StaffBorrow_default', 'StaffBorrow默认方案', 1, 1, 1, 'MC_StaffBorrow');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StaffBorrow_voucherID', 'MQS_StaffBorrow', 'MPR_StaffBorrow_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StaffBorrow_voucherDate', 'MQS_StaffBorrow', 'MPR_StaffBorrow_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StaffBorrow_bankAccount', 'MQS_StaffBorrow', 'MPR_StaffBorrow_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 3),
('MQR_StaffBorrow_bankName', 'MQS_StaffBorrow', 'MPR_StaffBorrow_bankName', 'bankName', 'bankName', 1, 120, 4),
('MQR_StaffBorrow_borrowAmount', 'MQS_StaffBorrow', 'MPR_StaffBorrow_borrowAmount', 'borrowAmount', 'borrowAmount', 1, 120, 5),
('MQR_StaffBorrow_borrowUse', 'MQS_StaffBorrow', 'MPR_StaffBorrow_borrowUse', 'borrowUse', 'borrowUse', 1, 120, 6),
('MQR_StaffBorrow_handleDate', 'MQS_StaffBorrow', 'MPR_StaffBorrow_handleDate', 'handleDate', 'handleDate', 1, 120, 7),
('MQR_StaffBorrow_handler', 'MQS_StaffBorrow', 'MPR_StaffBorrow_handler', 'handler', 'handler', 1, 120, 8),
('MQR_StaffBorrow_haveBorrowAmount', 'MQS_StaffBorrow', 'MPR_StaffBorrow_haveBorrowAmount', 'haveBorrowAmount', 'haveBorrowAmount', 1, 120, 9),
('MQR_StaffBorrow_paymentBank', 'MQS_StaffBorrow', 'MPR_StaffBorrow_paymentBank', 'paymentBank', 'paymentBank', 1, 120, 10),
('MQR_StaffBorrow_predictRepayDate', 'MQS_StaffBorrow', 'MPR_StaffBorrow_predictRepayDate', 'predictRepayDate', 'predictRepayDate', 1, 120, 11),
('MQR_StaffBorrow_remark', 'MQS_StaffBorrow', 'MPR_StaffBorrow_remark', 'remark', 'remark', 1, 120, 12),
('MQR_StaffBorrow_repaymentAmount', 'MQS_StaffBorrow', 'MPR_StaffBorrow_repaymentAmount', 'repaymentAmount', 'repaymentAmount', 1, 120, 13),
('MQR_StaffBorrow_srcMActivityOid', 'MQS_StaffBorrow', 'MPR_StaffBorrow_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_StaffBorrow_srcMClassOid', 'MQS_StaffBorrow', 'MPR_StaffBorrow_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_StaffBorrow_srcVoucherID', 'MQS_StaffBorrow', 'MPR_StaffBorrow_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_StaffBorrow_srcVoucherOid', 'MQS_StaffBorrow', 'MPR_StaffBorrow_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_StaffBorrow_staffBorrowType', 'MQS_StaffBorrow', 'MPR_StaffBorrow_staffBorrowType', 'staffBorrowType', 'staffBorrowType', 1, 120, 18),
('MQR_StaffBorrow_subjectEntityMetaValue', 'MQS_StaffBorrow', 'MPR_StaffBorrow_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 120, 19),
('MQR_StaffBorrow_subjectEntityOId', 'MQS_StaffBorrow', 'MPR_StaffBorrow_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 120, 20),
('MQR_StaffBorrow_status', 'MQS_StaffBorrow', 'MPR_StaffBorrow_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StaffBorrow_voucherID', 'MQS_StaffBorrow', 'MPR_StaffBorrow_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffBorrow', 'StaffBorrow', 'StaffBorrow', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_dg_financemanagement', 'MC_StaffBorrow', 'MUM_StaffBorrow', 'MQS_StaffBorrow');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffBorrow_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffBorrow'),
('MAA_StaffBorrow_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffBorrow');

-- CashflowItems (org.evlaren.financemanagement.basedata.main.CashflowItemsMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CashflowItems', 'CashflowItems', 'CashflowItems', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CashflowItems', 'CashflowItems_default', 'CashflowItems默认方案', 1, 1, 1, 'MC_CashflowItems');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CashflowItems_code', 'MQS_CashflowItems', 'MPR_CashflowItems_code', 'code', 'code', 1, 120, 1),
('MQR_CashflowItems_name', 'MQS_CashflowItems', 'MPR_CashflowItems_name', 'name', 'name', 1, 120, 2),
('MQR_CashflowItems_enable', 'MQS_CashflowItems', 'MPR_CashflowItems_enable', 'enable', 'enable', 1, 120, 3),
('MQR_CashflowItems_leaf', 'MQS_CashflowItems', 'MPR_CashflowItems_leaf', 'leaf', 'leaf', 1, 120, 4),
('MQR_CashflowItems_leaf_field', 'MQS_CashflowItems', 'MPR_CashflowItems_leaf_field', 'leaf_field', 'leaf_field', 1, 120, 5),
('MQR_CashflowItems_remark', 'MQS_CashflowItems', 'MPR_CashflowItems_remark', 'remark', 'remark', 1, 120, 6),
('MQR_CashflowItems_struid', 'MQS_CashflowItems', 'MPR_CashflowItems_struid', 'struid', 'struid', 1, 120, 7),
('MQR_CashflowItems_type', 'MQS_CashflowItems', 'MPR_CashflowItems_type', 'type', 'type', 1, 120, 8),
('MQR_CashflowItems_inSource', 'MQS_CashflowItems', 'MPR_CashflowItems_inSource', 'inSource', 'inSource', 1, 120, 9),
('MQR_CashflowItems_creator', 'MQS_CashflowItems', 'MPR_CashflowItems_creator', 'creator', 'creator', 1, 120, 10),
('MQR_CashflowItems_company', 'MQS_CashflowItems', 'MPR_CashflowItems_company', 'company', 'company', 1, 120, 11),
('MQR_CashflowItems_status', 'MQS_CashflowItems', 'MPR_CashflowItems_status', 'status', 'status', 1, 120, 12);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CashflowItems_code', 'MQS_CashflowItems', 'MPR_CashflowItems_code', 'code', 'code', 8, 1, 1),
('MQC_CashflowItems_name', 'MQS_CashflowItems', 'MPR_CashflowItems_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CashflowItems_code', 'MPR_CashflowItems_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CashflowItems', 'CashflowItems', 'CashflowItems', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_basedata', 'MC_CashflowItems', 'MUM_CashflowItems', 'MQS_CashflowItems');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CashflowItems_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CashflowItems'),
('MAA_CashflowItems_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CashflowItems'),
('MAA_CashflowItems_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CashflowItems'),
('MAA_CashflowItems_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CashflowItems'),
('MAA_CashflowItems_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CashflowItems'),
('MAA_CashflowItems_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CashflowItems'),
('MAA_CashflowItems_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CashflowItems');

-- FinanceSystemParam (org.evlaren.financemanagement.basedata.main.FinanceSystemParamMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceSystemParam', 'FinanceSystemParam', 'FinanceSystemParam', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinanceSystemParam', 'FinanceSystemParam_default', 'FinanceSystemParam默认方案', 1, 1, 1, 'MC_FinanceSystemParam');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinanceSystemParam_moneyOutQuery', 'MQS_FinanceSystemParam', 'MPR_FinanceSystemParam_moneyOutQuery', 'moneyOutQuery', 'moneyOutQuery', 1, 120, 1),
('MQR_FinanceSystemParam_moneyRealityEdit', 'MQS_FinanceSystemParam', 'MPR_FinanceSystemParam_moneyRealityEdit', 'moneyRealityEdit', 'moneyRealityEdit', 1, 120, 2),
('MQR_FinanceSystemParam_creator', 'MQS_FinanceSystemParam', 'MPR_FinanceSystemParam_creator', 'creator', 'creator', 1, 120, 3),
('MQR_FinanceSystemParam_company', 'MQS_FinanceSystemParam', 'MPR_FinanceSystemParam_company', 'company', 'company', 1, 120, 4),
('MQR_FinanceSystemParam_status', 'MQS_FinanceSystemParam', 'MPR_FinanceSystemParam_status', 'status', 'status', 1, 120, 5);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceSystemParam', 'FinanceSystemParam', 'FinanceSystemParam', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_basedata', 'MC_FinanceSystemParam', 'MUM_FinanceSystemParam', 'MQS_FinanceSystemParam');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceSystemParam_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceSystemParam'),
('MAA_FinanceSystemParam_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceSystemParam'),
('MAA_FinanceSystemParam_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceSystemParam'),
('MAA_FinanceSystemParam_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceSystemParam'),
('MAA_FinanceSystemParam_save', 5, 0, 1, 2, 'MAC_save', 'MUM_FinanceSystemParam');

-- MoneyName (org.evlaren.financemanagement.basedata.main.MoneyNameMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MoneyName', 'MoneyName', 'MoneyName', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MoneyName', 'MoneyName_default', 'MoneyName默认方案', 1, 1, 1, 'MC_MoneyName');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MoneyName_code', 'MQS_MoneyName', 'MPR_MoneyName_code', 'code', 'code', 1, 120, 1),
('MQR_MoneyName_name', 'MQS_MoneyName', 'MPR_MoneyName_name', 'name', 'name', 1, 120, 2),
('MQR_MoneyName_inExpenseProperty', 'MQS_MoneyName', 'MPR_MoneyName_inExpenseProperty', 'inExpenseProperty', 'inExpenseProperty', 1, 120, 3),
('MQR_MoneyName_inExpenseType', 'MQS_MoneyName', 'MPR_MoneyName_inExpenseType', 'inExpenseType', 'inExpenseType', 1, 120, 4),
('MQR_MoneyName_remark', 'MQS_MoneyName', 'MPR_MoneyName_remark', 'remark', 'remark', 1, 120, 5),
('MQR_MoneyName_creator', 'MQS_MoneyName', 'MPR_MoneyName_creator', 'creator', 'creator', 1, 120, 6),
('MQR_MoneyName_company', 'MQS_MoneyName', 'MPR_MoneyName_company', 'company', 'company', 1, 120, 7),
('MQR_MoneyName_status', 'MQS_MoneyName', 'MPR_MoneyName_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MoneyName_code', 'MQS_MoneyName', 'MPR_MoneyName_code', 'code', 'code', 8, 1, 1),
('MQC_MoneyName_name', 'MQS_MoneyName', 'MPR_MoneyName_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MoneyName_code', 'MPR_MoneyName_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MoneyName', 'MoneyName', 'MoneyName', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_basedata', 'MC_MoneyName', 'MUM_MoneyName', 'MQS_MoneyName');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MoneyName_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MoneyName'),
('MAA_MoneyName_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MoneyName'),
('MAA_MoneyName_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MoneyName'),
('MAA_MoneyName_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MoneyName'),
('MAA_MoneyName_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MoneyName'),
('MAA_MoneyName_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MoneyName'),
('MAA_MoneyName_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MoneyName');

-- BlankBillBookRegister (org.evlaren.financemanagement.billmanagement.main.BlankBillBookRegisterMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BlankBillBookRegister', 'BlankBillBookRegister', 'BlankBillBookRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BlankBillBookRegister', 'BlankBillBookRegister_default', 'BlankBillBookRegister默认方案', 1, 1, 1, 'MC_BlankBillBookRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BlankBillBookRegister_voucherID', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BlankBillBookRegister_voucherDate', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BlankBillBookRegister_beginSequenceNo', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_beginSequenceNo', 'beginSequenceNo', 'beginSequenceNo', 1, 120, 3),
('MQR_BlankBillBookRegister_destroyNum', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_destroyNum', 'destroyNum', 'destroyNum', 1, 120, 4),
('MQR_BlankBillBookRegister_endSequenceNo', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_endSequenceNo', 'endSequenceNo', 'endSequenceNo', 1, 120, 5),
('MQR_BlankBillBookRegister_handler', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_handler', 'handler', 'handler', 1, 120, 6),
('MQR_BlankBillBookRegister_pageNum', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_pageNum', 'pageNum', 'pageNum', 1, 120, 7),
('MQR_BlankBillBookRegister_prefixOfSequenceNo', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_prefixOfSequenceNo', 'prefixOfSequenceNo', 'prefixOfSequenceNo', 1, 120, 8),
('MQR_BlankBillBookRegister_printNum', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_printNum', 'printNum', 'printNum', 1, 120, 9),
('MQR_BlankBillBookRegister_receiveNum', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_receiveNum', 'receiveNum', 'receiveNum', 1, 120, 10),
('MQR_BlankBillBookRegister_remark', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_remark', 'remark', 'remark', 1, 120, 11),
('MQR_BlankBillBookRegister_sequenceNoLength', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_sequenceNoLength', 'sequenceNoLength', 'sequenceNoLength', 1, 120, 12),
('MQR_BlankBillBookRegister_srcMActivityOid', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_BlankBillBookRegister_srcMClassOid', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_BlankBillBookRegister_srcVoucherID', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_BlankBillBookRegister_srcVoucherOid', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_BlankBillBookRegister_surpluNum', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_surpluNum', 'surpluNum', 'surpluNum', 1, 120, 17),
('MQR_BlankBillBookRegister_verifyNum', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_verifyNum', 'verifyNum', 'verifyNum', 1, 120, 18),
('MQR_BlankBillBookRegister_vocherSource', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_BlankBillBookRegister_gestor', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_BlankBillBookRegister_status', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BlankBillBookRegister_voucherID', 'MQS_BlankBillBookRegister', 'MPR_BlankBillBookRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BlankBillBookRegister', 'BlankBillBookRegister', 'BlankBillBookRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_billmanagement', 'MC_BlankBillBookRegister', 'MUM_BlankBillBookRegister', 'MQS_BlankBillBookRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BlankBillBookRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BlankBillBookRegister'),
('MAA_BlankBillBookRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BlankBillBookRegister'),
('MAA_BlankBillBookRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BlankBillBookRegister'),
('MAA_BlankBillBookRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BlankBillBookRegister'),
('MAA_BlankBillBookRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BlankBillBookRegister'),
('MAA_BlankBillBookRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BlankBillBookRegister'),
('MAA_BlankBillBookRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BlankBillBookRegister');

-- FinanceBillPrint (org.evlaren.financemanagement.billmanagement.main.FinanceBillPrintMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceBillPrint', 'FinanceBillPrint', 'FinanceBill', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinanceBill', 'FinanceBill_default', 'FinanceBill默认方案', 1, 1, 1, 'MC_FinanceBill');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinanceBill_voucherID', 'MQS_FinanceBill', 'MPR_FinanceBill_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinanceBill_voucherDate', 'MQS_FinanceBill', 'MPR_FinanceBill_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinanceBill_billStatus', 'MQS_FinanceBill', 'MPR_FinanceBill_billStatus', 'billStatus', 'billStatus', 1, 120, 3),
('MQR_FinanceBill_dealDate', 'MQS_FinanceBill', 'MPR_FinanceBill_dealDate', 'dealDate', 'dealDate', 1, 120, 4),
('MQR_FinanceBill_destroyDate', 'MQS_FinanceBill', 'MPR_FinanceBill_destroyDate', 'destroyDate', 'destroyDate', 1, 120, 5),
('MQR_FinanceBill_handler', 'MQS_FinanceBill', 'MPR_FinanceBill_handler', 'handler', 'handler', 1, 120, 6),
('MQR_FinanceBill_moneyName', 'MQS_FinanceBill', 'MPR_FinanceBill_moneyName', 'moneyName', 'moneyName', 1, 120, 7),
('MQR_FinanceBill_originalBillStatus', 'MQS_FinanceBill', 'MPR_FinanceBill_originalBillStatus', 'originalBillStatus', 'originalBillStatus', 1, 120, 8),
('MQR_FinanceBill_originalVerifyStatus', 'MQS_FinanceBill', 'MPR_FinanceBill_originalVerifyStatus', 'originalVerifyStatus', 'originalVerifyStatus', 1, 120, 9),
('MQR_FinanceBill_payContent', 'MQS_FinanceBill', 'MPR_FinanceBill_payContent', 'payContent', 'payContent', 1, 120, 10),
('MQR_FinanceBill_payDate', 'MQS_FinanceBill', 'MPR_FinanceBill_payDate', 'payDate', 'payDate', 1, 120, 11),
('MQR_FinanceBill_payMoney', 'MQS_FinanceBill', 'MPR_FinanceBill_payMoney', 'payMoney', 'payMoney', 1, 120, 12),
('MQR_FinanceBill_payMoneyFormat', 'MQS_FinanceBill', 'MPR_FinanceBill_payMoneyFormat', 'payMoneyFormat', 'payMoneyFormat', 1, 120, 13),
('MQR_FinanceBill_payPerson', 'MQS_FinanceBill', 'MPR_FinanceBill_payPerson', 'payPerson', 'payPerson', 1, 120, 14),
('MQR_FinanceBill_prefixOfSequenceNo', 'MQS_FinanceBill', 'MPR_FinanceBill_prefixOfSequenceNo', 'prefixOfSequenceNo', 'prefixOfSequenceNo', 1, 120, 15),
('MQR_FinanceBill_receiveBill', 'MQS_FinanceBill', 'MPR_FinanceBill_receiveBill', 'receiveBill', 'receiveBill', 1, 120, 16),
('MQR_FinanceBill_receiveBillApply', 'MQS_FinanceBill', 'MPR_FinanceBill_receiveBillApply', 'receiveBillApply', 'receiveBillApply', 1, 120, 17),
('MQR_FinanceBill_receiveDate', 'MQS_FinanceBill', 'MPR_FinanceBill_receiveDate', 'receiveDate', 'receiveDate', 1, 120, 18),
('MQR_FinanceBill_remark', 'MQS_FinanceBill', 'MPR_FinanceBill_remark', 'remark', 'remark', 1, 120, 19),
('MQR_FinanceBill_returnOid', 'MQS_FinanceBill', 'MPR_FinanceBill_returnOid', 'returnOid', 'returnOid', 1, 120, 20),
('MQR_FinanceBill_status', 'MQS_FinanceBill', 'MPR_FinanceBill_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinanceBill_voucherID', 'MQS_FinanceBill', 'MPR_FinanceBill_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceBillPrint', 'FinanceBillPrint', 'FinanceBill', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_billmanagement', 'MC_FinanceBill', 'MUM_FinanceBillPrint', 'MQS_FinanceBill');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceBillPrint_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceBillPrint'),
('MAA_FinanceBillPrint_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceBillPrint'),
('MAA_FinanceBillPrint_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceBillPrint'),
('MAA_FinanceBillPrint_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceBillPrint'),
('MAA_FinanceBillPrint_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinanceBillPrint'),
('MAA_FinanceBillPrint_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinanceBillPrint'),
('MAA_FinanceBillPrint_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinanceBillPrint');

-- FinanceBillReturn (org.evlaren.financemanagement.billmanagement.main.FinanceBillReturnMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceBillReturn', 'FinanceBillReturn', 'FinanceBillReturn', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinanceBillReturn', 'FinanceBillReturn_default', 'FinanceBillReturn默认方案', 1, 1, 1, 'MC_FinanceBillReturn');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinanceBillReturn_voucherID', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_FinanceBillReturn_voucherDate', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_FinanceBillReturn_beginSequenceNo', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_beginSequenceNo', 'beginSequenceNo', 'beginSequenceNo', 1, 120, 3),
('MQR_FinanceBillReturn_endSequenceNo', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_endSequenceNo', 'endSequenceNo', 'endSequenceNo', 1, 120, 4),
('MQR_FinanceBillReturn_handler', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_handler', 'handler', 'handler', 1, 120, 5),
('MQR_FinanceBillReturn_pageNum', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_pageNum', 'pageNum', 'pageNum', 1, 120, 6),
('MQR_FinanceBillReturn_prefixOfSequenceNo', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_prefixOfSequenceNo', 'prefixOfSequenceNo', 'prefixOfSequenceNo', 1, 120, 7),
('MQR_FinanceBillReturn_remark', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_remark', 'remark', 'remark', 1, 120, 8),
('MQR_FinanceBillReturn_returnDate', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_returnDate', 'returnDate', 'returnDate', 1, 120, 9),
('MQR_FinanceBillReturn_srcMActivityOid', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_FinanceBillReturn_srcMClassOid', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_FinanceBillReturn_srcVoucherID', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_FinanceBillReturn_srcVoucherOid', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_FinanceBillReturn_vocherSource', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_FinanceBillReturn_gestor', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_FinanceBillReturn_project', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_project', 'project', 'project', 1, 120, 16),
('MQR_FinanceBillReturn_registerCompany', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_registerCompany', 'registerCompany', 'registerCompany', 1, 120, 17),
('MQR_FinanceBillReturn_returnCompany', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_returnCompany', 'returnCompany', 'returnCompany', 1, 120, 18),
('MQR_FinanceBillReturn_returnDept', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_returnDept', 'returnDept', 'returnDept', 1, 120, 19),
('MQR_FinanceBillReturn_returnPerson', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_returnPerson', 'returnPerson', 'returnPerson', 1, 120, 20),
('MQR_FinanceBillReturn_status', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinanceBillReturn_voucherID', 'MQS_FinanceBillReturn', 'MPR_FinanceBillReturn_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceBillReturn', 'FinanceBillReturn', 'FinanceBillReturn', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_billmanagement', 'MC_FinanceBillReturn', 'MUM_FinanceBillReturn', 'MQS_FinanceBillReturn');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceBillReturn_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceBillReturn'),
('MAA_FinanceBillReturn_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceBillReturn'),
('MAA_FinanceBillReturn_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceBillReturn'),
('MAA_FinanceBillReturn_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceBillReturn'),
('MAA_FinanceBillReturn_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinanceBillReturn'),
('MAA_FinanceBillReturn_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinanceBillReturn'),
('MAA_FinanceBillReturn_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinanceBillReturn');

-- FinanceBillStock (org.evlaren.financemanagement.billmanagement.main.FinanceBillStockMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceBillStock', 'FinanceBillStock', 'FinanceBill', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceBillStock', 'FinanceBillStock', 'FinanceBill', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_billmanagement', 'MC_FinanceBill', 'MUM_FinanceBillStock', 'MQS_FinanceBill');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceBillStock_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceBillStock'),
('MAA_FinanceBillStock_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceBillStock'),
('MAA_FinanceBillStock_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceBillStock'),
('MAA_FinanceBillStock_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceBillStock'),
('MAA_FinanceBillStock_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinanceBillStock'),
('MAA_FinanceBillStock_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinanceBillStock'),
('MAA_FinanceBillStock_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinanceBillStock');

-- FinanceBillVerify (org.evlaren.financemanagement.billmanagement.main.FinanceBillVerifyMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceBillVerify', 'FinanceBillVerify', 'FinanceBill', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceBillVerify', 'FinanceBillVerify', 'FinanceBill', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_billmanagement', 'MC_FinanceBill', 'MUM_FinanceBillVerify', 'MQS_FinanceBill');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceBillVerify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceBillVerify'),
('MAA_FinanceBillVerify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceBillVerify'),
('MAA_FinanceBillVerify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceBillVerify'),
('MAA_FinanceBillVerify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceBillVerify'),
('MAA_FinanceBillVerify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinanceBillVerify'),
('MAA_FinanceBillVerify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinanceBillVerify'),
('MAA_FinanceBillVerify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinanceBillVerify');

-- ReceiveBillApply (org.evlaren.financemanagement.billmanagement.main.ReceiveBillApplyMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReceiveBillApply', 'ReceiveBillApply', 'ReceiveBillApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReceiveBillApply', 'ReceiveBillApply_default', 'ReceiveBillApply默认方案', 1, 1, 1, 'MC_ReceiveBillApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReceiveBillApply_voucherID', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReceiveBillApply_voucherDate', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ReceiveBillApply_beginSequenceNo', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_beginSequenceNo', 'beginSequenceNo', 'beginSequenceNo', 1, 120, 3),
('MQR_ReceiveBillApply_callbackNum', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_callbackNum', 'callbackNum', 'callbackNum', 1, 120, 4),
('MQR_ReceiveBillApply_destroyNum', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_destroyNum', 'destroyNum', 'destroyNum', 1, 120, 5),
('MQR_ReceiveBillApply_endSequenceNo', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_endSequenceNo', 'endSequenceNo', 'endSequenceNo', 1, 120, 6),
('MQR_ReceiveBillApply_handler', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ReceiveBillApply_pageNum', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_pageNum', 'pageNum', 'pageNum', 1, 120, 8),
('MQR_ReceiveBillApply_prefixOfSequenceNo', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_prefixOfSequenceNo', 'prefixOfSequenceNo', 'prefixOfSequenceNo', 1, 120, 9),
('MQR_ReceiveBillApply_printNum', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_printNum', 'printNum', 'printNum', 1, 120, 10),
('MQR_ReceiveBillApply_receiveDate', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_receiveDate', 'receiveDate', 'receiveDate', 1, 120, 11),
('MQR_ReceiveBillApply_remark', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_remark', 'remark', 'remark', 1, 120, 12),
('MQR_ReceiveBillApply_srcMActivityOid', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_ReceiveBillApply_srcMClassOid', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_ReceiveBillApply_srcVoucherID', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_ReceiveBillApply_srcVoucherOid', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_ReceiveBillApply_surpluNum', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_surpluNum', 'surpluNum', 'surpluNum', 1, 120, 17),
('MQR_ReceiveBillApply_verifyNum', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_verifyNum', 'verifyNum', 'verifyNum', 1, 120, 18),
('MQR_ReceiveBillApply_vocherSource', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_ReceiveBillApply_gestor', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_ReceiveBillApply_status', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReceiveBillApply_voucherID', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReceiveBillApply', 'ReceiveBillApply', 'ReceiveBillApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_billmanagement', 'MC_ReceiveBillApply', 'MUM_ReceiveBillApply', 'MQS_ReceiveBillApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReceiveBillApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReceiveBillApply'),
('MAA_ReceiveBillApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReceiveBillApply'),
('MAA_ReceiveBillApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReceiveBillApply'),
('MAA_ReceiveBillApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReceiveBillApply'),
('MAA_ReceiveBillApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReceiveBillApply'),
('MAA_ReceiveBillApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReceiveBillApply'),
('MAA_ReceiveBillApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReceiveBillApply');

-- TicketManagement (org.evlaren.financemanagement.billmanagement.main.TicketManagementMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TicketManagement', 'TicketManagement', 'TicketManagement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TicketManagement', 'TicketManagement_default', 'TicketManagement默认方案', 1, 1, 1, 'MC_TicketManagement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TicketManagement_voucherID', 'MQS_TicketManagement', 'MPR_TicketManagement_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TicketManagement_voucherDate', 'MQS_TicketManagement', 'MPR_TicketManagement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TicketManagement_accumulatedAmount', 'MQS_TicketManagement', 'MPR_TicketManagement_accumulatedAmount', 'accumulatedAmount', 'accumulatedAmount', 1, 120, 3),
('MQR_TicketManagement_building', 'MQS_TicketManagement', 'MPR_TicketManagement_building', 'building', 'building', 1, 120, 4),
('MQR_TicketManagement_changeDate', 'MQS_TicketManagement', 'MPR_TicketManagement_changeDate', 'changeDate', 'changeDate', 1, 120, 5),
('MQR_TicketManagement_contractAmount', 'MQS_TicketManagement', 'MPR_TicketManagement_contractAmount', 'contractAmount', 'contractAmount', 1, 120, 6),
('MQR_TicketManagement_contractDate', 'MQS_TicketManagement', 'MPR_TicketManagement_contractDate', 'contractDate', 'contractDate', 1, 120, 7),
('MQR_TicketManagement_handler', 'MQS_TicketManagement', 'MPR_TicketManagement_handler', 'handler', 'handler', 1, 120, 8),
('MQR_TicketManagement_invoiceAmount', 'MQS_TicketManagement', 'MPR_TicketManagement_invoiceAmount', 'invoiceAmount', 'invoiceAmount', 1, 120, 9),
('MQR_TicketManagement_invoiceNo', 'MQS_TicketManagement', 'MPR_TicketManagement_invoiceNo', 'invoiceNo', 'invoiceNo', 1, 120, 10),
('MQR_TicketManagement_officeTel', 'MQS_TicketManagement', 'MPR_TicketManagement_officeTel', 'officeTel', 'officeTel', 1, 120, 11),
('MQR_TicketManagement_outstandingAmount', 'MQS_TicketManagement', 'MPR_TicketManagement_outstandingAmount', 'outstandingAmount', 'outstandingAmount', 1, 120, 12),
('MQR_TicketManagement_paymentMode', 'MQS_TicketManagement', 'MPR_TicketManagement_paymentMode', 'paymentMode', 'paymentMode', 1, 120, 13),
('MQR_TicketManagement_remark', 'MQS_TicketManagement', 'MPR_TicketManagement_remark', 'remark', 'remark', 1, 120, 14),
('MQR_TicketManagement_srcMActivityOid', 'MQS_TicketManagement', 'MPR_TicketManagement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_TicketManagement_srcMClassOid', 'MQS_TicketManagement', 'MPR_TicketManagement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_TicketManagement_srcVoucherID', 'MQS_TicketManagement', 'MPR_TicketManagement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_TicketManagement_srcVoucherOid', 'MQS_TicketManagement', 'MPR_TicketManagement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_TicketManagement_vocherSource', 'MQS_TicketManagement', 'MPR_TicketManagement_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_TicketManagement_contract', 'MQS_TicketManagement', 'MPR_TicketManagement_contract', 'contract', 'contract', 1, 120, 20),
('MQR_TicketManagement_status', 'MQS_TicketManagement', 'MPR_TicketManagement_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TicketManagement_voucherID', 'MQS_TicketManagement', 'MPR_TicketManagement_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TicketManagement', 'TicketManagement', 'TicketManagement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_billmanagement', 'MC_TicketManagement', 'MUM_TicketManagement', 'MQS_TicketManagement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TicketManagement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TicketManagement'),
('MAA_TicketManagement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TicketManagement'),
('MAA_TicketManagement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TicketManagement'),
('MAA_TicketManagement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TicketManagement'),
('MAA_TicketManagement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TicketManagement'),
('MAA_TicketManagement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TicketManagement'),
('MAA_TicketManagement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TicketManagement'),
('MAA_TicketManagement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TicketManagement'),
('MAA_TicketManagement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TicketManagement'),
('MAA_TicketManagement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TicketManagement'),
('MAA_TicketManagement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TicketManagement');

-- BudgetDayReport (org.evlaren.financemanagement.financeReport.main.BudgetDayReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetDayReport', 'BudgetDayReport', 'BudgetDayReport', 0);

-- AnnualManageCashFlowReport (org.evlaren.financemanagement.readymoneymangement.main.AnnualManageCashFlowReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualManageCashFlowReport', 'AnnualManageCashFlowReport', 'AnnualManageCashFlowReport', 0);

-- AnnualSaleValues (org.evlaren.financemanagement.readymoneymangement.main.AnnualSaleValuesMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualSaleValues', 'AnnualSaleValues', 'AnnualSaleValues', 0);

-- ProjectAnnualSaleRanking (org.evlaren.financemanagement.readymoneymangement.main.ProjectAnnualSaleRankingMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectAnnualSaleRanking', 'ProjectAnnualSaleRanking', 'ProjectAnnualSaleRanking', 0);

-- ProjectDelayNodeAnalysis (org.evlaren.financemanagement.readymoneymangement.main.ProjectDelayNodeAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectDelayNodeAnalysis', 'ProjectDelayNodeAnalysis', 'ProjectDelayNodeAnalysis', 0);

-- ProjectDynamicCostMonitoring (org.evlaren.financemanagement.readymoneymangement.main.ProjectDynamicCostMonitoringMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectDynamicCostMonitoring', 'ProjectDynamicCostMonitoring', 'ProjectDynamicCostMonitoring', 0);

-- ProjectDyncProfit (org.evlaren.financemanagement.readymoneymangement.main.ProjectDyncProfitMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectDyncProfit', 'ProjectDyncProfit', 'ProjectDyncProfit', 0);

-- ProjectKeyNodeCompleteRateAnalysis (org.evlaren.financemanagement.readymoneymangement.main.ProjectKeyNodeCompleteRateAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectKeyNodeCompleteRateAnalysis', 'ProjectKeyNodeCompleteRateAnalysis', 'ProjectKeyNodeCompleteRateAnalysis', 0);

-- SaleBudgetCompleteAnalysis (org.evlaren.financemanagement.readymoneymangement.main.SaleBudgetCompleteAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleBudgetCompleteAnalysis', 'SaleBudgetCompleteAnalysis', 'SaleBudgetCompleteAnalysis', 0);

-- YearManageMoney (org.evlaren.financemanagement.readymoneymangement.main.YearManageMoneyMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearManageMoney', 'YearManageMoney', 'YearManageMoney', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_YearManageMoney', 'YearManageMoney_default', 'YearManageMoney默认方案', 1, 1, 1, 'MC_YearManageMoney');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_YearManageMoney_voucherID', 'MQS_YearManageMoney', 'MPR_YearManageMoney_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_YearManageMoney_voucherDate', 'MQS_YearManageMoney', 'MPR_YearManageMoney_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_YearManageMoney_cumInflowSumMoney', 'MQS_YearManageMoney', 'MPR_YearManageMoney_cumInflowSumMoney', 'cumInflowSumMoney', 'cumInflowSumMoney', 1, 120, 3),
('MQR_YearManageMoney_cumOutSumMoney', 'MQS_YearManageMoney', 'MPR_YearManageMoney_cumOutSumMoney', 'cumOutSumMoney', 'cumOutSumMoney', 1, 120, 4),
('MQR_YearManageMoney_cumSumMoney', 'MQS_YearManageMoney', 'MPR_YearManageMoney_cumSumMoney', 'cumSumMoney', 'cumSumMoney', 1, 120, 5),
('MQR_YearManageMoney_curInflowSumMoney', 'MQS_YearManageMoney', 'MPR_YearManageMoney_curInflowSumMoney', 'curInflowSumMoney', 'curInflowSumMoney', 1, 120, 6),
('MQR_YearManageMoney_curOutSumMoney', 'MQS_YearManageMoney', 'MPR_YearManageMoney_curOutSumMoney', 'curOutSumMoney', 'curOutSumMoney', 1, 120, 7),
('MQR_YearManageMoney_curSumMoney', 'MQS_YearManageMoney', 'MPR_YearManageMoney_curSumMoney', 'curSumMoney', 'curSumMoney', 1, 120, 8),
('MQR_YearManageMoney_editDatetime', 'MQS_YearManageMoney', 'MPR_YearManageMoney_editDatetime', 'editDatetime', 'editDatetime', 1, 120, 9),
('MQR_YearManageMoney_handler', 'MQS_YearManageMoney', 'MPR_YearManageMoney_handler', 'handler', 'handler', 1, 120, 10),
('MQR_YearManageMoney_inflowSumMoney', 'MQS_YearManageMoney', 'MPR_YearManageMoney_inflowSumMoney', 'inflowSumMoney', 'inflowSumMoney', 1, 120, 11),
('MQR_YearManageMoney_inflowTotal', 'MQS_YearManageMoney', 'MPR_YearManageMoney_inflowTotal', 'inflowTotal', 'inflowTotal', 1, 120, 12),
('MQR_YearManageMoney_inthisMoney', 'MQS_YearManageMoney', 'MPR_YearManageMoney_inthisMoney', 'inthisMoney', 'inthisMoney', 1, 120, 13),
('MQR_YearManageMoney_montha', 'MQS_YearManageMoney', 'MPR_YearManageMoney_montha', 'montha', 'montha', 1, 120, 14),
('MQR_YearManageMoney_outFlowTotal', 'MQS_YearManageMoney', 'MPR_YearManageMoney_outFlowTotal', 'outFlowTotal', 'outFlowTotal', 1, 120, 15),
('MQR_YearManageMoney_outSumMoney', 'MQS_YearManageMoney', 'MPR_YearManageMoney_outSumMoney', 'outSumMoney', 'outSumMoney', 1, 120, 16),
('MQR_YearManageMoney_remark', 'MQS_YearManageMoney', 'MPR_YearManageMoney_remark', 'remark', 'remark', 1, 120, 17),
('MQR_YearManageMoney_srcMActivityOid', 'MQS_YearManageMoney', 'MPR_YearManageMoney_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 18),
('MQR_YearManageMoney_srcMClassOid', 'MQS_YearManageMoney', 'MPR_YearManageMoney_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 19),
('MQR_YearManageMoney_srcVoucherID', 'MQS_YearManageMoney', 'MPR_YearManageMoney_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 20),
('MQR_YearManageMoney_status', 'MQS_YearManageMoney', 'MPR_YearManageMoney_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_YearManageMoney_voucherID', 'MQS_YearManageMoney', 'MPR_YearManageMoney_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_YearManageMoney', 'YearManageMoney', 'YearManageMoney', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_financemanagement_readymoneymangement', 'MC_YearManageMoney', 'MUM_YearManageMoney', 'MQS_YearManageMoney');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_YearManageMoney_create', 1, 0, 1, 1, 'MAC_create', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_find', 4, 0, 1, 1, 'MAC_find', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_save', 7, 0, 1, 2, 'MAC_save', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_YearManageMoney'),
('MAA_YearManageMoney_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_YearManageMoney');

-- YearMoneySummaryTable (org.evlaren.financemanagement.readymoneymangement.main.YearMoneySummaryTableMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearMoneySummaryTable', 'YearMoneySummaryTable', 'YearMoneySummaryTable', 0);

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_019_financemanagement', '019_financemanagement', '财务管理', '00010017', 0, 1, 17, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_AutoReportVoucher', 'AutoReportVoucher', 'AutoReportVoucher', '000100170001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_BankBalanceInit', 'BankBalanceInit', 'BankBalanceInit', '000100170002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_BankBalanceInit', NULL),
('MENU_BankCurrAcctBookLine', 'BankCurrAcctBookLine', 'BankCurrAcctBookLine', '000100170003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_BankCurrAcctBookLine', NULL),
('MENU_BankCurrAcctBook', 'BankCurrAcctBook', 'BankCurrAcctBook', '000100170004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_BankCurrAcctBook', NULL),
('MENU_BillVerificate', 'BillVerificate', 'StaffApply', '000100170005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_BillVerificate', NULL),
('MENU_FinanceCollectMake', 'FinanceCollectMake', 'FinanceCollectMake', '000100170006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_FinanceCollectMake', NULL),
('MENU_FinancePayMake', 'FinancePayMake', 'FinancePayMake', '000100170007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_FinancePayMake', NULL),
('MENU_FundDispatch', 'FundDispatch', 'FundDispatch', '000100170008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_FundDispatch', NULL),
('MENU_ServiceComeGoBook', 'ServiceComeGoBook', 'ServiceComeGoBook', '000100170009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_ServiceComeGoBook', NULL),
('MENU_StaffApply', 'StaffApply', 'StaffApply', '000100170010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_StaffApply', NULL),
('MENU_StaffApplyNoContract', 'StaffApplyNoContract', 'StaffApply', '000100170011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_StaffApplyNoContract', NULL),
('MENU_StaffApplyTravel', 'StaffApplyTravel', 'StaffApply', '000100170012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_StaffApplyTravel', NULL),
('MENU_StaffBorrow', 'StaffBorrow', 'StaffBorrow', '000100170013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_StaffBorrow', NULL),
('MENU_CashflowItems', 'CashflowItems', 'CashflowItems', '000100170014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_CashflowItems', NULL),
('MENU_FinanceSystemParam', 'FinanceSystemParam', 'FinanceSystemParam', '000100170015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_FinanceSystemParam', NULL),
('MENU_MoneyName', 'MoneyName', 'MoneyName', '000100170016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_MoneyName', NULL),
('MENU_BlankBillBookRegister', 'BlankBillBookRegister', 'BlankBillBookRegister', '000100170017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_BlankBillBookRegister', NULL),
('MENU_FinanceBillPrint', 'FinanceBillPrint', 'FinanceBill', '000100170018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_FinanceBillPrint', NULL),
('MENU_FinanceBillReturn', 'FinanceBillReturn', 'FinanceBillReturn', '000100170019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_FinanceBillReturn', NULL),
('MENU_FinanceBillStock', 'FinanceBillStock', 'FinanceBill', '000100170020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_FinanceBillStock', NULL),
('MENU_FinanceBillVerify', 'FinanceBillVerify', 'FinanceBill', '000100170021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_FinanceBillVerify', NULL),
('MENU_ReceiveBillApply', 'ReceiveBillApply', 'ReceiveBillApply', '000100170022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_ReceiveBillApply', NULL),
('MENU_TicketManagement', 'TicketManagement', 'TicketManagement', '000100170023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_TicketManagement', NULL),
('MENU_BudgetDayReport', 'BudgetDayReport', 'BudgetDayReport', '000100170024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_AnnualManageCashFlowReport', 'AnnualManageCashFlowReport', 'AnnualManageCashFlowReport', '000100170025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_AnnualSaleValues', 'AnnualSaleValues', 'AnnualSaleValues', '000100170026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectAnnualSaleRanking', 'ProjectAnnualSaleRanking', 'ProjectAnnualSaleRanking', '000100170027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectDelayNodeAnalysis', 'ProjectDelayNodeAnalysis', 'ProjectDelayNodeAnalysis', '000100170028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectDynamicCostMonitoring', 'ProjectDynamicCostMonitoring', 'ProjectDynamicCostMonitoring', '000100170029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectDyncProfit', 'ProjectDyncProfit', 'ProjectDyncProfit', '000100170030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_ProjectKeyNodeCompleteRateAnalysis', 'ProjectKeyNodeCompleteRateAnalysis', 'ProjectKeyNodeCompleteRateAnalysis', '000100170031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_SaleBudgetCompleteAnalysis', 'SaleBudgetCompleteAnalysis', 'SaleBudgetCompleteAnalysis', '000100170032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL),
('MENU_YearManageMoney', 'YearManageMoney', 'YearManageMoney', '000100170033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_YearManageMoney', NULL),
('MENU_YearMoneySummaryTable', 'YearMoneySummaryTable', 'YearMoneySummaryTable', '000100170034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_019_financemanagement', 'MA_VirtualMain', NULL);

-- the bill stock screen is a receive-bill application screen (ReceiveBillApplyMain, its filter on ReceiveBillApplyVO)
UPDATE TMACTIVITY SET FMCLASS = 'MC_ReceiveBillApply', FMQUERYSCHEME = 'MQS_ReceiveBillApply' WHERE FOID = 'MA_FinanceBillStock';

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_StaffApply_budgetExecuteDetail', 12, 0, 1, 2, 'MAC_budgetExecuteDetail', 'MUM_StaffApply'),
('MAA_StaffApplyNoContract_budgetExecuteDetail', 12, 0, 1, 2, 'MAC_budgetExecuteDetail', 'MUM_StaffApplyNoContract'),
('MAA_StaffApplyTravel_budgetExecuteDetail', 12, 0, 1, 2, 'MAC_budgetExecuteDetail', 'MUM_StaffApplyTravel');

-- the finance screens' own operations that their code handles (execAction, getExecActionResult): field events on the
-- field they follow, line operations in the frame of their line class, list and form buttons and the parameters an operation reads
-- beside its button
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_genfinanceCollectMakeLineList', 'genfinanceCollectMakeLineList', '生成收款明细', 'genfinanceCollectMakeLineList', 0, 0, NULL),
('MAC_getCurrentAccountInfo', 'getCurrentAccountInfo', '获取往来信息', 'getCurrentAccountInfo', 0, 0, NULL),
('MAC_insertGeneratePlan', 'insertGeneratePlan', '生成', 'insertGeneratePlan', 0, 0, NULL),
('MAC_refresh', 'refresh', '刷新', 'refresh', 0, 0, NULL),
('MAC_changeUsePerson', 'changeUsePerson', '更换使用人', 'changeUsePerson', 0, 0, NULL),
('MAC_abcd', 'abcd', '简单表体明细', 'abcd', 0, 0, NULL),
('MAC_changeWhetherProject', 'changeWhetherProject', '是否项目', 'changeWhetherProject', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_BankBalanceInit_events', 'BankBalanceInit_events', 'BankBalanceInit_events', 1, 0, 1, NULL, 'MUM_BankBalanceInit'),
('MUI_FinanceCollectMake_insertGeneratePlan', 'FinanceCollectMake_insertGeneratePlan', '插入收款明细', 1, 0, 1, NULL, NULL),
('MUI_FinancePayMake_ProductAssign', 'FinancePayMake_ProductAssign', '产品分摊', 1, 0, 1, 'MC_FinancePayMakeLine', NULL),
('MUI_MoneyName_events', 'MoneyName_events', 'MoneyName_events', 1, 0, 1, NULL, 'MUM_MoneyName'),
('MUI_ServiceComeGoBook_abcd', 'ServiceComeGoBook_abcd', '简单表体明细', 1, 0, 1, NULL, NULL),
('MUI_StaffApply_ProductAssign', 'StaffApply_ProductAssign', '产品分摊', 1, 0, 1, 'MC_StaffApplyLine', NULL),
('MUI_StaffBorrow_changeWhetherProject', 'StaffBorrow_changeWhetherProject', '是否项目', 1, 0, 1, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_BankBalanceInit_bankAccount', 'bankAccount', 1, 'bankAccount', 'oprValueObject.bankAccount', 7, NULL, 'MPR_BankBalanceInit_bankAccount', 0, 0, 'MUI_BankBalanceInit_events'),
('MUII_FinanceCollectMake_insertGeneratePlan_soids', 'soids', 1, '收款明细oid(逗号分隔)', 'soids', 7, NULL, NULL, 0, 0, 'MUI_FinanceCollectMake_insertGeneratePlan'),
('MUII_FundDispatch_inAccount', 'inAccount', 1, 'inAccount', 'oprValueObject.inAccount', 7, NULL, 'MPR_FundDispatch_inAccount', 0, 0, 'MUI_FundDispatch_1'),
('MUII_FundDispatch_outAccount', 'outAccount', 1, 'outAccount', 'oprValueObject.outAccount', 7, NULL, 'MPR_FundDispatch_outAccount', 0, 0, 'MUI_FundDispatch_1'),
('MUII_MoneyName_inExpenseType', 'inExpenseType', 1, 'inExpenseType', 'oprValueObject.inExpenseType', 7, NULL, 'MPR_MoneyName_inExpenseType', 0, 0, 'MUI_MoneyName_events'),
('MUII_ServiceComeGoBook_abcd_bookOid', 'bookOid', 1, '往来账簿oid', 'bookOid', 7, NULL, NULL, 0, 0, 'MUI_ServiceComeGoBook_abcd'),
('MUII_StaffApply_applyUnit', 'applyUnit', 1, 'applyUnit', 'oprValueObject.applyUnit', 7, NULL, 'MPR_StaffApply_applyUnit', 0, 0, 'MUI_StaffApply_1'),
('MUII_StaffApply_providerDirectory', 'providerDirectory', 1, 'providerDirectory', 'oprValueObject.providerDirectory', 7, NULL, 'MPR_StaffApply_providerDirectory', 0, 0, 'MUI_StaffApply_1'),
('MUII_StaffApply_applier', 'applier', 1, 'applier', 'oprValueObject.applier', 7, NULL, 'MPR_StaffApply_applier', 0, 0, 'MUI_StaffApply_1'),
('MUII_StaffApply_applyDepartment', 'applyDepartment', 1, 'applyDepartment', 'oprValueObject.applyDepartment', 7, NULL, 'MPR_StaffApply_applyDepartment', 0, 0, 'MUI_StaffApply_1'),
('MUII_StaffApply_purchaseAsk', 'purchaseAsk', 1, 'purchaseAsk', 'oprValueObject.purchaseAsk', 7, NULL, 'MPR_StaffApply_purchaseAsk', 0, 0, 'MUI_StaffApply_1'),
('MUII_StaffApply_unbudgetApply', 'unbudgetApply', 1, 'unbudgetApply', 'oprValueObject.unbudgetApply', 7, NULL, 'MPR_StaffApply_unbudgetApply', 0, 0, 'MUI_StaffApply_1'),
('MUII_StaffBorrow_changeWhetherProject_property', 'property', 1, '是否项目', 'property', 12, NULL, NULL, 0, 0, 'MUI_StaffBorrow_changeWhetherProject'),
('MUII_TicketManagement_contract', 'contract', 1, 'contract', 'oprValueObject.contract', 7, NULL, 'MPR_TicketManagement_contract', 0, 0, 'MUI_TicketManagement_1');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_BankBalanceInit_getBank', 'getBank', 'getBank', 1),
('MUE_FundDispatch_changeInCompany', 'changeInCompany', 'changeInCompany', 1),
('MUE_FundDispatch_changeOutCompany', 'changeOutCompany', 'changeOutCompany', 1),
('MUE_MoneyName_refreshMoneyName', 'refreshMoneyName', 'refreshMoneyName', 1),
('MUE_StaffApply_changeApplyUnit', 'changeApplyUnit', '申请科室改变', 1),
('MUE_StaffApply_changeSupplier', 'changeSupplier', '供应商改变', 1),
('MUE_StaffApply_onApplierChange', 'onApplierChange', '请款人改变', 1),
('MUE_StaffApply_onDepartmentChange', 'onDepartmentChange', '本部门改变', 1),
('MUE_StaffApply_onPurchaseAskChanged', 'onPurchaseAskChanged', 'onPurchaseAskChanged', 1),
('MUE_StaffApply_onUnbudgetApplyChange', 'onUnbudgetApplyChange', 'onUnbudgetApplyChange', 1),
('MUE_TicketManagement_findContractInfo', 'findContractInfo', 'findContractInfo', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_BankBalanceInit_getBank_bankAccount', 'MUII_BankBalanceInit_bankAccount', 'MUE_BankBalanceInit_getBank'),
('MUER_FundDispatch_changeInCompany_inAccount', 'MUII_FundDispatch_inAccount', 'MUE_FundDispatch_changeInCompany'),
('MUER_FundDispatch_changeOutCompany_outAccount', 'MUII_FundDispatch_outAccount', 'MUE_FundDispatch_changeOutCompany'),
('MUER_MoneyName_refreshMoneyName_inExpenseType', 'MUII_MoneyName_inExpenseType', 'MUE_MoneyName_refreshMoneyName'),
('MUER_StaffApply_changeApplyUnit_applyUnit', 'MUII_StaffApply_applyUnit', 'MUE_StaffApply_changeApplyUnit'),
('MUER_StaffApply_changeSupplier_providerDirectory', 'MUII_StaffApply_providerDirectory', 'MUE_StaffApply_changeSupplier'),
('MUER_StaffApply_onApplierChange_applier', 'MUII_StaffApply_applier', 'MUE_StaffApply_onApplierChange'),
('MUER_StaffApply_onDepartmentChange_applyDepartment', 'MUII_StaffApply_applyDepartment', 'MUE_StaffApply_onDepartmentChange'),
('MUER_StaffApply_onPurchaseAskChanged_purchaseAsk', 'MUII_StaffApply_purchaseAsk', 'MUE_StaffApply_onPurchaseAskChanged'),
('MUER_StaffApply_onUnbudgetApplyChange_unbudgetApply', 'MUII_StaffApply_unbudgetApply', 'MUE_StaffApply_onUnbudgetApplyChange'),
('MUER_TicketManagement_findContractInfo_contract', 'MUII_TicketManagement_contract', 'MUE_TicketManagement_findContractInfo');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_FinanceCollectMake_genfinanceCollectMakeLineList', 30, 0, 1, 2, 'MAC_genfinanceCollectMakeLineList', 'MUM_FinanceCollectMake', NULL),
('MAA_FinanceCollectMake_getCurrentAccountInfo', 31, 0, 1, 2, 'MAC_getCurrentAccountInfo', 'MUM_FinanceCollectMake', NULL),
('MAA_FinanceCollectMake_insertGeneratePlan', 32, 0, 1, 2, 'MAC_insertGeneratePlan', 'MUM_FinanceCollectMake', 'MUI_FinanceCollectMake_insertGeneratePlan'),
('MAA_FinancePayMake_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_FinancePayMake', 'MUI_FinancePayMake_ProductAssign'),
('MAA_FinancePayMake_getCurrentAccountInfo', 31, 0, 1, 2, 'MAC_getCurrentAccountInfo', 'MUM_FinancePayMake', NULL),
('MAA_FinancePayMake_refresh', 32, 0, 1, 2, 'MAC_refresh', 'MUM_FinancePayMake', NULL),
('MAA_ReceiveBillApply_changeUsePerson', 30, 0, 1, 1, 'MAC_changeUsePerson', 'MUM_ReceiveBillApply', NULL),
('MAA_ServiceComeGoBook_abcd', 30, 0, 1, 1, 'MAC_abcd', 'MUM_ServiceComeGoBook', 'MUI_ServiceComeGoBook_abcd'),
('MAA_StaffApply_ProductAssign', 30, 0, 1, 3, 'MAC_ProductAssign', 'MUM_StaffApply', 'MUI_StaffApply_ProductAssign'),
('MAA_StaffApply_refresh', 31, 0, 1, 2, 'MAC_refresh', 'MUM_StaffApply', NULL),
('MAA_StaffApply_showUnVerificationList', 32, 0, 1, 2, 'MAC_showUnVerificationList', 'MUM_StaffApply', NULL),
('MAA_StaffBorrow_changeWhetherProject', 30, 0, 1, 2, 'MAC_changeWhetherProject', 'MUM_StaffBorrow', 'MUI_StaffBorrow_changeWhetherProject');
-- the operation's parameter that takes a row's oid gets the generic picker of the class its code looks it up in
UPDATE TMUIITEM SET FLABLE = '往来账簿', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_ServiceComeGoBook' WHERE FOID = 'MUII_ServiceComeGoBook_abcd_bookOid';
