/*
 * Factory whose get() builds a new SupplierB on each call. SingletonHolder keeps one shared
 * factory, created when the holder class is initialized.
 */
package app.supplier;

public final class FactorySupplierB implements nv.a_2 {

    public static final class SingletonHolder {
        public static final FactorySupplierB instance = new FactorySupplierB();
    }

    @Override
    public Object get() {
        return new SupplierB();
    }

}
