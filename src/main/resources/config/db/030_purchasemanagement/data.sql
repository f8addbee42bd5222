-- 39: the supplier ledger lists supplier directory entries (SupplierLedgerMain extends ProviderDirectoryStickMain)
UPDATE TMACTIVITY SET FMCLASS = 'MC_ProviderDirectory', FMQUERYSCHEME = 'MQS_ProviderDirectory' WHERE FOID = 'MA_SupplierLedger';
