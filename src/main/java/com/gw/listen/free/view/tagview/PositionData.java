package com.gw.listen.free.view.tagview;

/**
 * A title's bounds and content bounds as IPagerIndicator receives them; the fields and helpers are
 * MagicIndicator's.
 */
public class PositionData extends net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData {
}
