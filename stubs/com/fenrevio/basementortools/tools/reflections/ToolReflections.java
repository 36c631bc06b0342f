/*
 * Stand-in for the class of the same name in the maker's basementortools library, which no registry
 * serves. Written from its callers in this project; the classpath scan is Spring's.
 */
package com.fenrevio.basementortools.tools.reflections;

import com.fenrevio.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;

public class ToolReflections {

    /**
     * Scans the classpath for the classes of the package, and of its subpackages, that carry the
     * annotation.
     */
    public static Class<?>[] getClasses(String packageName, Class<? extends Annotation> annotation) throws ExceptionReflection {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(annotation));
        List<Class<?>> classes = new ArrayList<>();
        for (BeanDefinition definition : scanner.findCandidateComponents(packageName)) {
            try {
                classes.add(ClassUtils.forName(definition.getBeanClassName(), ClassUtils.getDefaultClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                throw new ExceptionReflection(e);
            }
        }
        return classes.toArray(new Class<?>[0]);
    }
}
