-- Business services of this part: a TMServiceEntry (type 1: FGENERALOPERATION on the domain of the
-- activity's class or of the first parameter; type 3: bean FCLASSNAME, method FMETHODNAME) and the
-- TMBusinessService that names it (FMACTIONTYPE: the transaction path the work takes). A type-1 entry's
-- FREMARK lists the domain beans its callers' activities resolve it to (none: any domain).
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findFirstByPar', 'findFirstByPar', 'findFirstByPar', 3, 'bailoutInterestDomain', 'findFirstByPar');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findFirstByPar', 'findFirstByPar', 'findFirstByPar', 1, 'MAT_FIND', 'MSE_findFirstByPar');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findLoanOrderDate', 'findLoanOrderDate', 'findLoanOrderDate', 3, 'loanStandardInterestDomain', 'findLoanOrderDate');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findLoanOrderDate', 'findLoanOrderDate', 'findLoanOrderDate', 1, 'MAT_FIND', 'MSE_findLoanOrderDate');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findToByCon', 'findToByCon', 'findToByCon', 3, 'bailoutToParagraphDomain', 'findToByCon');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findToByCon', 'findToByCon', 'findToByCon', 1, 'MAT_FIND', 'MSE_findToByCon');
