-- Business services of this part: a TMServiceEntry (type 1: FGENERALOPERATION on the domain of the
-- activity's class or of the first parameter; type 3: bean FCLASSNAME, method FMETHODNAME) and the
-- TMBusinessService that names it (FMACTIONTYPE: the transaction path the work takes). A type-1 entry's
-- FREMARK lists the domain beans its callers' activities resolve it to (none: any domain).
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_initProjectData', 'initProjectData', 'initProjectData', 3, 'pHdVoucherDomain', 'initProjectData');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_initProjectData', 'initProjectData', 'initProjectData', 1, 'MAT_FIND', 'MSE_initProjectData');
