package com.zalvevel.movecoordinator.crew;

/**
 * The signer's data sent to have a verification code sent (postVerifySignature).
 */
public class VerifySignatureItem {

    private String id;
    private String name;
    private String email;
    private String phone;
    private String reference;

    public VerifySignatureItem(String id, String name, String email, String phone, String reference) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.reference = reference;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
