// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title that reports where its
// content (the text) lies, in its parent's coordinates, so an indicator can wrap the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
