/*
 * Carries one update record as nine string fields. Name, version, download path and hint have
 * getters; the other fields are only set. Nothing here checks or parses the values, so any
 * checking is left to whoever reads them.
 */
package com.solbevex.electric.login.entity;

public class updateSoftwareClass {
    private String idx;
    private String softwareName;
    private String cacheName;
    /**
     * Kept as text, so comparing versions with String.compareTo is lexical: "1.10" sorts before
     * "1.9" because '1' is less than '9' at the third character.
     */
    private String softwareVersion;
    private String downloadPath;
    private String updateHint;
    private String updateNote;
    private String softwareNote;
    /**
     * A timestamp as text, in whatever format the setter was given.
     */
    private String updateDateTime;

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getUpdateHint() {
        return updateHint;
    }

    public void setUpdateHint(String updateHint) {
        this.updateHint = updateHint;
    }

    public void setUpdateNote(String updateNote) {
        this.updateNote = updateNote;
    }

    public void setSoftwareNote(String softwareNote) {
        this.softwareNote = softwareNote;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
