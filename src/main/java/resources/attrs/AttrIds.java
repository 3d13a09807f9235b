package resources.attrs;

/** Attribute id arrays used when reading styled attributes. */
public abstract class AttrIds {
    /**
     * Each id's position here is its index in the values read back, so keep the order.
     */
    public static final int[] attrIdsA = {2130969219, 2130969649};
    public static final int[] attrIdsB = {16842931, 2130969231, 2130969232, 2130969233, 2130969282, 2130969292, 2130969293};
}
