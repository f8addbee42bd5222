-- Business services of this part: a TMServiceEntry (type 1: FGENERALOPERATION on the domain of the
-- activity's class or of the first parameter; type 3: bean FCLASSNAME, method FMETHODNAME) and the
-- TMBusinessService that names it (FMACTIONTYPE: the transaction path the work takes). A type-1 entry's
-- FREMARK lists the domain beans its callers' activities resolve it to (none: any domain).
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_createMailAccount', 'createMailAccount', 'createMailAccount', 3, 'mailAccountDomain', 'createMailAccount');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_createMailAccount', 'createMailAccount', 'createMailAccount', 1, 'MAT_SAVE', 'MSE_createMailAccount');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findMails', 'findMails', 'findMails', 3, 'mailAccountDomain', 'findMails');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findMails', 'findMails', 'findMails', 1, 'MAT_FIND', 'MSE_findMails');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION, FREMARK) VALUES ('MSE_getCommonJobs', 'getCommonJobs', 'getCommonJobs', 1, 'getCommonJobs', 'shortcutDomain');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_getCommonJobs', 'getCommonJobs', 'getCommonJobs', 1, 'MAT_FIND', 'MSE_getCommonJobs');
