-- 38: rows of the office screens beyond their templates' (issue 38).

-- Screens whose name holds no class of their own work on the class their code implies: the message
-- templates are the SMS templates the office SMS picks (SmssendMain lists SmsTemplateVO); the log query
-- lists work logs (its recorder condition takes the work log's recorders, findByDep on workLogDomain);
-- the portal's title and weather screen stands in its package's class, the portal memo.
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_com_fennorex_sms', FMCLASS = 'MC_SmsTemplate', FMQUERYSCHEME = 'MQS_SmsTemplate' WHERE FOID = 'MA_MessageTemplate';
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_officesystem_personaloffice', FMCLASS = 'MC_WorkLog', FMQUERYSCHEME = 'MQS_WorkLog' WHERE FOID = 'MA_LogQuery';
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_officesystem_pakpphdtb', FMCLASS = 'MC_PortalMemo', FMQUERYSCHEME = 'MQS_PortalMemo' WHERE FOID = 'MA_Hdkhby';
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkLog_recorder', 'MQS_WorkLog', 'MPR_WorkLog_recorder', 'recorder', 'recorder', 1, 1, 3);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MessageTemplate_remove', 4, 0, 1, 1, 'MAC_remove', 'MUM_MessageTemplate'),
('MAA_MessageTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MessageTemplate'),
('MAA_MessageTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MessageTemplate'),
('MAA_MessageTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MessageTemplate');
-- External mail is the mail-account tree of the personal desk (ExternalMailMain extends
-- MailAccountMntMain: accounts on the tree, their mail in the list), so its class is the account's.
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_personaldesk_dg_personaldesk', FMCLASS = 'MC_MailAccount', FMQUERYSCHEME = 'MQS_MailAccount' WHERE FOID = 'MA_ExternalMail';
-- Loan repayment works on the loan (LoanRepaymentMain edits a SingleBorrowerVO and adds a repayment line).
UPDATE TMACTIVITY SET FMCLASS = 'MC_SingleBorrower', FMQUERYSCHEME = 'MQS_SingleBorrower' WHERE FOID = 'MA_LoanRepayment';
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LoanRepayment_save', 8, 0, 1, 2, 'MAC_save', 'MUM_LoanRepayment');
-- Stock per warehouse is written by the receipts and issues themselves (SupplyInDomain.operationGoodsStock
-- makes a GoodsStockVO of warehouse, item, quantity and sum only): its code and name stay optional.
UPDATE TMPROPERTY SET FNULLITY = 1 WHERE FOID IN ('MPR_GoodsStock_code', 'MPR_GoodsStock_name');
