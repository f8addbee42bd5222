-- 26: AD domains: the import of a domain's users (the User screen's saveADUsers, UserDomain.synADUser).
-- MERGE, as the screens' service rows may name the same service.
MERGE INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) KEY (FOID) VALUES ('MSE_synADUser', 'synADUser', '同步域用户', 3, 'userDomain', 'synADUser');
MERGE INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) KEY (FOID) VALUES ('MBS_synADUser', 'synADUser', '同步域用户', 1, 'MAT_SAVE', 'MSE_synADUser');
