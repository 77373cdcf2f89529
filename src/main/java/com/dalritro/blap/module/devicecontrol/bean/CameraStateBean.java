/*
 * Holds one camera's saved state for a device: the model, an audio-track flag and the definition
 * as an int. The preferences tests expect getCameraState to return one per pass key, with
 * definition -1 when nothing was saved and a saved model 4 read back as 1.
 */
package com.dalritro.blap.module.devicecontrol.bean;

public class CameraStateBean {
    private String deviceId;
    private int cameraModel;
    private boolean audioTrack;
    private int definition;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(int cameraModel) {
        this.cameraModel = cameraModel;
    }

    public boolean isAudioTrack() {
        return audioTrack;
    }

    public void setAudioTrack(boolean audioTrack) {
        this.audioTrack = audioTrack;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }
}
