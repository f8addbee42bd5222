/*
 * Holds the XML content of one DataSet-typed result as an array of raw message elements, with no
 * typed fields. Axis reads typeDesc through getTypeDesc, getSerializer and getDeserializer to map
 * the class to its QName. The AnyContentType interface lets the bean serializer pass the elements
 * through as they are. equals and hashCode compare and hash that array, and per-instance flags
 * guard both against re-entry.
 */
package org.tempuri;

/**
 * Axis 1.4 bean for the .NET DataSet element >>getAccountDetailListResponse>getAccountDetailListResult of the vendor service: the DataSet's schema
 * and diffgram travel as raw XML elements in _any.
 */
public class GetAccountDetailListResponseGetAccountDetailListResult  implements java.io.Serializable, org.apache.axis.encoding.AnyContentType {
    /**
     * Elements are kept in arrival order, and the array is null when no content was set. The
     * constructor and setter store the array as given, and the getter returns it as stored,
     * without copying.
     */
    private org.apache.axis.message.MessageElement [] _any;

    public GetAccountDetailListResponseGetAccountDetailListResult() {
    }

    public GetAccountDetailListResponseGetAccountDetailListResult(
           org.apache.axis.message.MessageElement [] _any) {
           this._any = _any;
    }


    /**
     * Gets the _any value for this GetAccountDetailListResponseGetAccountDetailListResult.
     * 
     * @return _any
     */
    public org.apache.axis.message.MessageElement [] get_any() {
        return _any;
    }


    /**
     * Sets the _any value for this GetAccountDetailListResponseGetAccountDetailListResult.
     * 
     * @param _any
     */
    public void set_any(org.apache.axis.message.MessageElement [] _any) {
        this._any = _any;
    }

    /**
     * Holds the object under comparison while equals runs. A nested equals against that same
     * object during the run returns true at once instead of recursing, and a nested call with any
     * other object returns false.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetAccountDetailListResponseGetAccountDetailListResult)) return false;
        GetAccountDetailListResponseGetAccountDetailListResult other = (GetAccountDetailListResponseGetAccountDetailListResult) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null arrays are equal, and a null array never equals a non-null one. Otherwise
        // Arrays.equals needs equal lengths and each pair of elements to be equal by the elements'
        // own equals.
        _equals = true && 
            ((this._any==null && other.get_any()==null) || 
             (this._any!=null &&
              java.util.Arrays.equals(this._any, other.get_any())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a nested call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null, non-array element, so order does not
        // matter. For example, hashes 10 and 20 give 31 either way, and int overflow wraps around.
        int _hashCode = 1;
        if (get_any() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(get_any());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(get_any(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(GetAccountDetailListResponseGetAccountDetailListResult.class, true);

    static {
        // This QName must match the one the stub registers and the getAccountDetailList return
        // type, or the response element cannot be mapped to this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://tempuri.org/", ">>getAccountDetailListResponse>getAccountDetailListResult"));
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // The serializer and the deserializer are both built on typeDesc, so the QName set above
        // governs both directions.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
