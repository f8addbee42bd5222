-- 39: the supplier ledger lists supplier directory entries (SupplierLedgerMain extends ProviderDirectoryStickMain)
UPDATE TMACTIVITY SET FMCLASS = 'MC_ProviderDirectory', FMQUERYSCHEME = 'MQS_ProviderDirectory' WHERE FOID = 'MA_SupplierLedger';
-- 39: the department prompt (a purchase contract's responsible department) lists departments by code and name
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Department', 'Department_default', 'Department默认方案', 1, 1, 1, 'MC_Department');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Department_code', 'MQS_Department', 'MPR_Department_code', 'code', 'code', 1, 120, 1),
('MQR_Department_name', 'MQS_Department', 'MPR_Department_name', 'name', 'name', 1, 120, 2);
