/*
 * Collects what one guidance entry carries: its type, a demo flag, the expert reply, standards,
 * sensor summaries, devices, records, control history, current logs and videos.
 */
package com.cyletor.agr.model;

import java.util.List;

public class GuidancePageListDTO {
    private String type;
    /**
     * demo reads false when absent, since primitive booleans start false.
     */
    private boolean demo;
    /**
     * LogReplys, IotDateSummaryModel and ControlHistoryModel are the same types
     * ExpertReplyListModel uses, so code reading one can read both.
     */
    private LogReplys siLogReply;
    private List<StandardDTO> standardDtoList;
    private List<IotDateSummaryModel> iotDateSummaryDTOS;
    private List<IotDeviceDTO> iotDeviceDTO;
    private List<RecordDTO> recordDtoList;
    private List<ControlHistoryModel> controlLogsDTOS;
    private List<LogNowDTO> logNowDtoList;
    private List<VideoDtoListBean> videoDtoList;

    public String getType() { return type; }
    public boolean isDemo() { return demo; }
    public LogReplys getSiLogReply() { return siLogReply; }
    public List<StandardDTO> getStandardDtoList() { return standardDtoList; }
    public List<IotDateSummaryModel> getIotDateSummaryDTOS() { return iotDateSummaryDTOS; }
    public List<IotDeviceDTO> getIotDeviceDTO() { return iotDeviceDTO; }
    public List<RecordDTO> getRecordDtoList() { return recordDtoList; }
    public List<ControlHistoryModel> getControlLogsDTOS() { return controlLogsDTOS; }
    public List<LogNowDTO> getLogNowDtoList() { return logNowDtoList; }
    public List<VideoDtoListBean> getVideoDtoList() { return videoDtoList; }

    /**
     * Each video has an id and a preview image, both as strings.
     */
    public static class VideoDtoListBean {
        private String videoId;
        private String videoImage;

        public String getVideoId() { return videoId; }
        public String getVideoImage() { return videoImage; }
    }
}
