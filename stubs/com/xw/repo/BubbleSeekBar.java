/*
 * BubbleSeekBar 的替代实现 (replacement of the BubbleSeekBar library, which the Maven registry doesn't serve):
 * 基于 SeekBar.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * BubbleSeekBar 的替代实现：一个 SeekBar，范围和进度由 getConfigBuilder()...build() 设定。
 */
public class BubbleSeekBar extends SeekBar {

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder(this);
    }

    public static class ConfigBuilder {
        private final BubbleSeekBar seekBar;
        private float min;
        private float max;
        private float progress;

        ConfigBuilder(BubbleSeekBar seekBar) {
            this.seekBar = seekBar;
            min = seekBar.getMin();
            max = seekBar.getMax();
            progress = seekBar.getProgress();
        }

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        /** 刻度文字的位置；这里不画刻度文字 */
        public ConfigBuilder sectionTextPosition(int position) {
            return this;
        }

        /**
         * Each value is rounded to a whole number because SeekBar holds ints, so a progress of 2.5
         * becomes 3, whereas the library keeps float values.
         */
        public void build() {
            seekBar.setMin(0);
            seekBar.setMax(Math.round(max));
            seekBar.setMin(Math.round(min));
            seekBar.setProgress(Math.round(progress));
        }
    }
}
